package com.vellavel.fresh.home.bean;

/**
 * One full-reduction coupon ({@code coupon/getFullReduceCoupons}): discount and minimum amount in yuan.
 */
public class HomeCouponInfo {

    private String discount;
    private String min;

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
}
