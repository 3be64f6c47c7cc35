/*
 * A plain mutable bean for one cart line. Every field has a getter and setter pair, and no setter
 * checks or changes its value. The price is a boxed Long, so it can be null, and the count is kept
 * as text.
 */
package com.vellavel.fresh.third.bean;

/**
 * One cart line ({@code cart/getCartListInsert}, {@code data.cartList}); price in fen, activityId "0" for
 * a normal item, isPre 0 for same-day delivery. choosed is the client's check mark.
 */
public class ThirdItemInfo {

    private String id;
    private String spuImg;
    private String title;
    /**
     * Can be null because it is boxed, and AmountUtil.changeF2Y throws on a null amount, so check
     * it before formatting.
     */
    private Long price;
    /**
     * Stored as text, so it must be parsed before any arithmetic.
     */
    private String num;
    private String activityId;
    private int isPre;
    /**
     * Starts false on each new object until the client sets it.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsPre() {
        return isPre;
    }

    public void setIsPre(int isPre) {
        this.isPre = isPre;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
