package com.vellavel.fresh.third.bean;

/**
 * One "guess you like" goods item of the cart ({@code data.guessLikeGoods}); prices in fen.
 */
public class ThirdGridsFragmentInfo {

    private String spuId;
    private String skuId;
    private String spuImg;
    private String spuTitle;
    private Long spuPrice;
    private Long spuOriginalPrice;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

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
