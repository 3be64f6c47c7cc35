/*
 * Holds one search-result goods row and keeps the shared stock entry in a nested StockDto.
 */
package com.vellavel.fresh.home.bean;

/**
 * One goods item of the search result ({@code goods/getGoodsPageAndStorage}); id is the spu id.
 */
public class ListGoodsInfo {

    private String id;
    /**
     * Kept apart from id, so code that needs the sku must read skuId and not the spu id.
     */
    private String skuId;
    private String img;
    private String title;
    /**
     * Only the original price lives here; the current price, sales and stock come from
     * getStockDto(). This boxed Long stays null when the key is absent.
     */
    private Long originalPrice;
    private StockDto stockDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public StockDto getStockDto() {
        return stockDto;
    }

    public void setStockDto(StockDto stockDto) {
        this.stockDto = stockDto;
    }
}
