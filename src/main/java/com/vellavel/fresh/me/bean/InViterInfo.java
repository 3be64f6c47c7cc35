/*
 * Maps one invited user to four JSON fields, including a nested UserDO.
 */
package com.vellavel.fresh.me.bean;

/**
 * One user invited by the captain ({@code activity/invitationList}); gmtCreate in ms.
 */
public class InViterInfo {

    private String avatarUrl;
    private String nickName;
    /**
     * A missing key leaves 0, which formats as the epoch instant.
     */
    private long gmtCreate;
    /**
     * Same UserDO type that NominateInfo holds; it is null when the JSON has no userDO key.
     */
    private UserDO userDO;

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
}
