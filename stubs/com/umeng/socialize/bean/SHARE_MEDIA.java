// Stand-in for the Umeng share SDK (not served by any registry): the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

/**
 * WeChat (chats) and WeChat Moments, with the names the share board shows.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String showName;

    SHARE_MEDIA(String showName) {
        this.showName = showName;
    }

    /** The name the share board shows. */
    public String getShowName() {
        return showName;
    }
}
