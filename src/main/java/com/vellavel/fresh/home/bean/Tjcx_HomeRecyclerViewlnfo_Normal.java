package com.vellavel.fresh.home.bean;

/**
 * Holds one product entry with the same fields and int stock as HomeRecyclerViewItemInfo.
 * Tjcx_HomeRecyclerViewItemInfo carries it as its single normallnfo payload. The accessors only
 * read or overwrite each field, so fields that were never set stay null, or 0 for stock.
 */
public class Tjcx_HomeRecyclerViewlnfo_Normal {

    private String spuImg;
    /**
     * Both prices are boxed Long values and can be null, so unboxing one without a check throws.
     */
    private Long spuPrice;
    private String spuUnit;
    private String recommendType;
    private Long spuOriginalPrice;
    private String skuId;
    private String spuId;
    /**
     * Stock is an int here, while the Fjlj variant keeps it as a String.
     */
    private int stock;
    private String spuTitle;
    private String spuDescription;
    private String spuCategoryId;
    /**
     * Sales is stored as text.
     */
    private String spuSales;

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuCategoryId() {
        return spuCategoryId;
    }

    public void setSpuCategoryId(String spuCategoryId) {
        this.spuCategoryId = spuCategoryId;
    }

    public String getSpuDescription() {
        return spuDescription;
    }

    public void setSpuDescription(String spuDescription) {
        this.spuDescription = spuDescription;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuImg() {
        return spuImg;
    }

    public void setSpuImg(String spuImg) {
        this.spuImg = spuImg;
    }

    public Long getSpuOriginalPrice() {
        return spuOriginalPrice;
    }

    public void setSpuOriginalPrice(Long spuOriginalPrice) {
        this.spuOriginalPrice = spuOriginalPrice;
    }

    public Long getSpuPrice() {
        return spuPrice;
    }

    public void setSpuPrice(Long spuPrice) {
        this.spuPrice = spuPrice;
    }

    public String getSpuSales() {
        return spuSales;
    }

    public void setSpuSales(String spuSales) {
        this.spuSales = spuSales;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public String getSpuUnit() {
        return spuUnit;
    }

    public void setSpuUnit(String spuUnit) {
        this.spuUnit = spuUnit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
