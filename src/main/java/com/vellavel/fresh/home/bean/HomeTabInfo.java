package com.vellavel.fresh.home.bean;

/**
 * One category tab of the home page ({@code integral/selectclassifyList}): title, subtitle (outUrl) and
 * the recommend type (url) its page loads.
 */
public class HomeTabInfo {

    private String title;
    private String outUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
