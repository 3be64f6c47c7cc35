/*
 * Holds one product entry with the same fields as the other product beans in this package, except
 * that stock is stored as a String. Tjcx_HomeRecyclerViewItemInfo keeps a list of these in its
 * horizontalList field. The accessors only read or overwrite each field without validation, so
 * fields that were never set stay null.
 */
package com.vellavel.fresh.home.bean;

public class Tjcx_HomeRecyclerViewInfo_Fjlj {

    private String spuImg;
    /**
     * Both prices are boxed Long values, so null is possible and unboxing a null throws.
     */
    private Long spuPrice;
    private String spuUnit;
    private String recommendType;
    private Long spuOriginalPrice;
    private String skuId;
    private String spuId;
    /**
     * Stock is a String in this class but an int in Tjcx_HomeRecyclerViewlnfo_Normal, so moving a
     * value between the two needs a conversion.
     */
    private String stock;
    private String spuTitle;
    private String spuDescription;
    private String spuCategoryId;
    /**
     * Sales is text, so it must be parsed before any comparison or sum.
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
