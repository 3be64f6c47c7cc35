package com.vellavel.fresh.home.bean;

/**
 * One goods item of the special-offer and discount tabs ({@code data.items} of the paged
 * {@code integral/...PageInsert} calls): the fields of ExclusiveInfo plus the spu id.
 */
public class FridayMemberDayInfo extends ExclusiveInfo {

    private String spuId;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
