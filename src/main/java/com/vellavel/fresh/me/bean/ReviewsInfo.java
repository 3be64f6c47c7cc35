package com.vellavel.fresh.me.bean;

/**
 * One goods line of an order being reviewed ({@code order/getOrderDetail}, {@code data.skuList}), with the
 * review text (pl) and star score (pf) the user enters.
 */
public class ReviewsInfo extends OrderDetailsInfo {

    private String spuId;
    private String skuId;
    private String pl;
    private int pf;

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

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public int getPf() {
        return pf;
    }

    public void setPf(int pf) {
        this.pf = pf;
    }
}
