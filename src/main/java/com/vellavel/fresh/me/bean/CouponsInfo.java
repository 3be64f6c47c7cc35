package com.vellavel.fresh.me.bean;

/**
 * One user coupon ({@code coupon/getUserCoupons}, couponType 1): a voucher's fields plus the user-coupon id.
 */
public class CouponsInfo extends SnapInfo {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
