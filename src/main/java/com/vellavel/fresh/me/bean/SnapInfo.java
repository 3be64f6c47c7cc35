package com.vellavel.fresh.me.bean;

/**
 * One user voucher ({@code coupon/getUserCoupons}): validity dates in ms and the coupon entry.
 */
public class SnapInfo {

    private long gmtStart;
    private long gmtEnd;
    private CouponDO couponDO;

    public long getGmtStart() {
        return gmtStart;
    }

    public void setGmtStart(long gmtStart) {
        this.gmtStart = gmtStart;
    }

    public long getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(long gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public CouponDO getCouponDO() {
        return couponDO;
    }

    public void setCouponDO(CouponDO couponDO) {
        this.couponDO = couponDO;
    }
}
