package com.vellavel.fresh.me.bean;

/**
 * The coupon entry (JSON key {@code couponDO}) of a user coupon: discount and minimum in yuan, title.
 */
public class CouponDO {

    private String discount;
    private String min;
    private String title;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
