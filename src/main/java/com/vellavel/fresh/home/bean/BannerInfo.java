package com.vellavel.fresh.home.bean;

/**
 * One banner image, from {@code integral/selectAdvertisement} or built from a goods' image list.
 */
public class BannerInfo {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
