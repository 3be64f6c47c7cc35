/*
 * Holds one cart line of the order confirmation as parsed from the answer: images, titles, the
 * count and two prices, read through getters and written by setters.
 */
package com.vellavel.fresh.third.bean;

/**
 * One cart line of the order confirmation ({@code order/selectOrderInfos}, {@code data.carts}); prices in fen.
 */
public class OrderConfirmationInfo {

    private String spuImg;
    private String title;
    private String skuTitle;
    /**
     * The count arrives as text, for example "2", so it must be parsed before any arithmetic.
     */
    private String num;
    /**
     * A boxed Long, so it is null when the answer lacks it, and unboxing it to long then throws
     * NullPointerException. The same holds for originalPrice. A value of 990 means 9.90 yuan.
     */
    private Long price;
    private Long originalPrice;

    public String getSpuImg() {
        return spuImg;
    }

    public void setSpuImg(String spuImg) {
        this.spuImg = spuImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }
}
