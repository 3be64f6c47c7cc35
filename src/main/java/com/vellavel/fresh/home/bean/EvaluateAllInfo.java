/*
 * Holds one review with plain getters and setters and no logic. A field absent from the data keeps
 * its Java default: null for the strings, 0 for gmtCreate.
 */
package com.vellavel.fresh.home.bean;

/**
 * One review of a goods item ({@code appraise/getSpuAllAppraise}, {@code data.items}); gmtCreate in ms.
 */
public class EvaluateAllInfo {

    private String userAvatarUrl;
    private String userNickName;
    private String content;
    private String skuTitle;
    /**
     * A primitive long, so "no time" cannot be told apart from 0 ms.
     */
    private long gmtCreate;

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
