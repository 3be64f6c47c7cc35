/*
 * Holds one earnings record as parsed from the captain's reward answer: who it came from (avatar,
 * nickname, phone) and the amount, all as strings.
 */
package com.vellavel.fresh.me.bean;

/**
 * One earnings record of the captain ({@code user/myselfChiefReward}); flowingMoney in yuan.
 */
public class RecordInfo {

    private String avatarUrl;
    private String nickName;
    private String phone;
    /**
     * Kept as text in yuan, for example "3.50", so any sum or comparison must parse it first.
     */
    private String flowingMoney;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFlowingMoney() {
        return flowingMoney;
    }

    public void setFlowingMoney(String flowingMoney) {
        this.flowingMoney = flowingMoney;
    }
}
