package com.vellavel.fresh.second.bean;

/**
 * One first-level category ({@code category/categoryListInsert}): id, title and picture.
 */
public class SecondInfo extends SecondTabInfo {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
