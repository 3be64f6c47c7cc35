/*
 * Holds one goods item with plain getters and setters only. The prices are boxed Long, so an
 * absent price stays null rather than 0 and must be checked before unboxing or arithmetic.
 */
package com.vellavel.fresh.home.bean;

/**
 * One goods item of the new-user page's lower list ({@code integral/homeNewFootGoods}); prices in fen.
 */
public class ExclusiveInfo {

    private String skuId;
    private String spuImg;
    private String spuTitle;
    private String spuDescription;
    /**
     * In fen, e.g. 1990 fen is 19.90 yuan.
     */
    private Long spuPrice;
    private Long spuOriginalPrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuImg() {
        return spuImg;
    }

    public void setSpuImg(String spuImg) {
        this.spuImg = spuImg;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public String getSpuDescription() {
        return spuDescription;
    }

    public void setSpuDescription(String spuDescription) {
        this.spuDescription = spuDescription;
    }

    public Long getSpuPrice() {
        return spuPrice;
    }

    public void setSpuPrice(Long spuPrice) {
        this.spuPrice = spuPrice;
    }

    public Long getSpuOriginalPrice() {
        return spuOriginalPrice;
    }

    public void setSpuOriginalPrice(Long spuOriginalPrice) {
        this.spuOriginalPrice = spuOriginalPrice;
    }
}
