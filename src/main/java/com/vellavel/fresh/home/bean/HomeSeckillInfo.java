/*
 * Holds one seckill strip item as four JSON-mapped fields, read and written only through their
 * getter and setter pairs. SeckillActivityRespInfo.ArrBean extends it.
 */
package com.vellavel.fresh.home.bean;

/**
 * One seckill goods item of the home strip ({@code groupshop/getGroupShopPageTimes}); prices in fen.
 */
public class HomeSeckillInfo {

    private String img;
    private String title;
    /**
     * Both prices are boxed Long, so an absent key leaves null, and unboxing that null throws a
     * NullPointerException.
     */
    private Long minPrice;
    private Long originalPrice;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Long minPrice) {
        this.minPrice = minPrice;
    }

    public Long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }
}
