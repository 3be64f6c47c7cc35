package com.vellavel.fresh.second.bean;

import com.vellavel.fresh.home.bean.ListGoodsInfo;

/**
 * One goods item of the category page ({@code goods/getGoodsPageAndStorageInsert}): the fields of a
 * search result item plus the goods name.
 */
public class SecondGoodsInfo extends ListGoodsInfo {

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
