/*
 * Holds one product entry as plain mutable fields: image, price and original price, unit,
 * recommendation type, SKU and SPU ids, stock, title, description, category id and sales. Every
 * getter returns its field as stored and every setter overwrites it with no checks, so a field
 * that was never set reads back as null, or as 0 for stock.
 */
package com.vellavel.fresh.home.bean;

public class HomeRecyclerViewItemInfo {

    private String spuImg;
    /**
     * The two price fields are boxed Long values, so either one can be null; unboxing it into a
     * long throws a NullPointerException.
     */
    private Long spuPrice;
    private String spuUnit;
    private String recommendType;
    private Long spuOriginalPrice;
    private String skuId;
    private String spuId;
    /**
     * Stock is a primitive int here, so a missing value reads as 0 rather than null.
     */
    private int stock;
    private String spuTitle;
    private String spuDescription;
    private String spuCategoryId;
    /**
     * Sales is kept as text, not as a number, so any arithmetic on it needs a parse first.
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
