package com.vellavel.fresh.home.bean;

/**
 * One variety-category entry of a special-offer row: picture and title.
 */
public class Tjcx_HomeRecyclerViewInfo_Pzfl {

    private String picUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
