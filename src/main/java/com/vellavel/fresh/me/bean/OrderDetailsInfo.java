/*
 * Holds one goods line parsed from the order detail answer: image, title, price and count, each
 * read by a getter and written by a setter. ReviewsInfo extends it, so the review screen reuses
 * these four fields.
 */
package com.vellavel.fresh.me.bean;

/**
 * One goods line of an order's detail ({@code order/getOrderDetail}, {@code data.skuList}); price in fen.
 */
public class OrderDetailsInfo {

    private String img;
    private String spuTitle;
    /**
     * Whole fen in a long, so 1250 stands for 12.50 yuan.
     */
    private long price;
    private int num;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
