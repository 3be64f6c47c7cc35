package com.vellavel.fresh.home.bean;

/**
 * One service tile of the home page ({@code integral/selectLastFiveList}); the title picks the screen.
 */
public class HometypeInfo {

    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
