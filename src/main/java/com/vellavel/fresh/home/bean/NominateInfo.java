/*
 * Serves both invite-page row kinds with one flat set of fields, so each row fills only the fields
 * its source sends.
 */
package com.vellavel.fresh.home.bean;

import com.vellavel.fresh.me.bean.UserDO;

/**
 * One row of the invite page: an invited friend ({@code activity/activityGoodsListInsert}, type 1) or a
 * reward ({@code userReward/getUserReward}, type 2). The type is set by the client.
 */
public class NominateInfo {

    /**
     * Stays 0 until the client calls setType, so a row read before that matches neither 1 nor 2.
     */
    private int type;
    private String nickName;
    private String avatarUrl;
    private String phone;
    /**
     * A missing key leaves 0 here, while every String field and userDO stay null.
     */
    private long gmtCreate;
    /**
     * Same UserDO type that InViterInfo carries; it is null whenever the source JSON has no userDO
     * key.
     */
    private UserDO userDO;
    /**
     * The toUser fields sit beside nickName, avatarUrl and phone rather than replacing them, so
     * one row can hold both sets at once.
     */
    private String toUserAvatarUrl;
    private String toUserNickName;
    private String toUserPhone;
    /**
     * Kept as a String, so no rounding happens here; any arithmetic must parse it first.
     */
    private String money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public UserDO getUserDO() {
        return userDO;
    }

    public void setUserDO(UserDO userDO) {
        this.userDO = userDO;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public void setToUserAvatarUrl(String toUserAvatarUrl) {
        this.toUserAvatarUrl = toUserAvatarUrl;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getToUserPhone() {
        return toUserPhone;
    }

    public void setToUserPhone(String toUserPhone) {
        this.toUserPhone = toUserPhone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
