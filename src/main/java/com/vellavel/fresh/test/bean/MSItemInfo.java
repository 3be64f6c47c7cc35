/*
 * Mutable holder for one list entry: an int type plus two payload slots, a seckill ArrBean entry
 * kept in normallnfo and an MSRVTabInfo. Nothing here links the type to which slot is filled, so
 * callers decide that.
 */
package com.vellavel.fresh.test.bean;

import com.vellavel.fresh.home.bean.SeckillActivityRespInfo;

public class MSItemInfo {

    /**
     * No type values are defined in this class, and both payload fields stay null until they are
     * set.
     */
    private int type;

    private SeckillActivityRespInfo.ListMapBean.ArrBean normallnfo;

    private MSRVTabInfo rvTabInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SeckillActivityRespInfo.ListMapBean.ArrBean getNormallnfo() {
        return normallnfo;
    }

    public void setNormallnfo(SeckillActivityRespInfo.ListMapBean.ArrBean normallnfo) {
        this.normallnfo = normallnfo;
    }

    public MSRVTabInfo getRvTabInfo() {
        return rvTabInfo;
    }

    public void setRvTabInfo(MSRVTabInfo rvTabInfo) {
        this.rvTabInfo = rvTabInfo;
    }
}
