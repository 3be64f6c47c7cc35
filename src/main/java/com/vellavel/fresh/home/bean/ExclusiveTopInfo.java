/*
 * Holds one activity goods item with plain getters and setters only. Its ids are primitives and
 * its prices are objects, so missing data shows up differently per field.
 */
package com.vellavel.fresh.home.bean;

/**
 * One activity goods item ({@code activity/activityGoodsList}): the sku, its activity and coupon ids,
 * titles, image, original price in fen and the stock entry holding the current price.
 */
public class ExclusiveTopInfo {

    private String skuId;
    /**
     * Primitive int, so an absent activityId reads as 0, not null.
     */
    private int activityId;
    /**
     * Primitive int as well, so a missing coupon is indistinguishable from coupon id 0.
     */
    private int couponId;
    private String title;
    private String goodsName;
    private String img;
    /**
     * A boxed Long that stays null when absent; e.g. 2500 fen is 25.00 yuan.
     */
    private Long originalPrice;
    /**
     * The nested stock entry holds the current price. It may be null when the data omits it, so
     * callers must check it before reading the price.
     */
    private StockDto stockDto;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
