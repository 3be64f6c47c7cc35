/*
 * Holds one grid cell's local image path; a null or empty path marks the upload placeholder.
 */
package com.vellavel.fresh.photo;

import java.io.Serializable;

/**
 * Desc：九宫格图片上传
 */
    public class GridPhotoInfo implements Serializable {
    private String imgPah;

    public String getImgPah() {
        return imgPah;
    }

    public void setImgPah(String imgPah) {
        this.imgPah = imgPah;
    }
}
