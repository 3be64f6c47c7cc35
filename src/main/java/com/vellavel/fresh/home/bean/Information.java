/*
 * Carries one message row as four JSON-mapped fields with a getter and setter each.
 */
package com.vellavel.fresh.home.bean;

/**
 * One message of the message list ({@code user/jPushInfoList}); gmtCreate in ms.
 */
public class Information {

    private String id;
    private String msgTitle;
    private String msgContent;
    /**
     * A primitive long, so a message whose JSON lacks this key reads as 0, which formats as the
     * epoch instant rather than failing.
     */
    private long gmtCreate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
