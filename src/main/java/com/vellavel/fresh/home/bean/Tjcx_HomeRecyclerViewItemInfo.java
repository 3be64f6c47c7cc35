/*
 * Wraps one row of a list: an int display type plus three possible payloads, namely a list of
 * Tjcx_HomeRecyclerViewInfo_Fjlj entries, a single Tjcx_HomeRecyclerViewlnfo_Normal entry and a
 * list of Tjcx_HomeRecyclerViewInfo_Pzfl entries. Nothing in this class ties a type value to the
 * payload that is filled in.
 */
package com.vellavel.fresh.home.bean;

import java.util.List;

public class Tjcx_HomeRecyclerViewItemInfo {

    private int type;// 显示类型

    private List<Tjcx_HomeRecyclerViewInfo_Fjlj> horizontalList;

    private Tjcx_HomeRecyclerViewlnfo_Normal normallnfo;

    private List<Tjcx_HomeRecyclerViewInfo_Pzfl> pzflList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Tjcx_HomeRecyclerViewInfo_Fjlj> getHorizontalList() {
        return horizontalList;
    }

    public void setHorizontalList(List<Tjcx_HomeRecyclerViewInfo_Fjlj> horizontalList) {
        // The caller's list reference is stored as it is, so later changes made through that
        // reference show up here.
        this.horizontalList = horizontalList;
    }

    public Tjcx_HomeRecyclerViewlnfo_Normal getNormallnfo() {
        return normallnfo;
    }

    public void setNormallnfo(Tjcx_HomeRecyclerViewlnfo_Normal normallnfo) {
        this.normallnfo = normallnfo;
    }

    public List<Tjcx_HomeRecyclerViewInfo_Pzfl> getPzflList() {
        return pzflList;
    }

    public void setPzflList(List<Tjcx_HomeRecyclerViewInfo_Pzfl> pzflList) {
        this.pzflList = pzflList;
    }
}
