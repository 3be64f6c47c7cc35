/*
 * Maps one order row with its price, time and a nested list of goods lines, each reduced to a
 * picture.
 */
package com.vellavel.fresh.me.bean;

import java.util.List;

/**
 * One order of the order lists ({@code order/getOrderPage}, {@code data.items}); actualPrice in fen,
 * gmtCreate in ms.
 */
public class AllOrdersInfo {

    private String orderId;
    private String orderNo;
    private String riderPhone;
    /**
     * status and isPre are Strings, so checks must compare text such as "1", not numbers.
     */
    private String status;
    private String isPre;
    /**
     * Primitive long in fen, so 2590 means 25.90 yuan, and a missing key reads as 0 rather than
     * null.
     */
    private long actualPrice;
    private long gmtCreate;
    /**
     * Null when the key is missing; otherwise it holds one entry per goods line, in the order the
     * JSON lists them.
     */
    private List<skuListBean> skuList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsPre() {
        return isPre;
    }

    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }

    public long getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<skuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<skuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * One goods line of an order.
     */
    public static class skuListBean {

        /**
         * The only field, so a row built from skuList can show pictures but no per-line title or
         * count.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
