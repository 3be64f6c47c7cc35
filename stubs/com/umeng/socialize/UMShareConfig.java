// Stand-in for the Umeng share SDK (not served by any registry): sign-in settings.
package com.umeng.socialize;

/**
 * Whether getting the user's info asks for authorisation each time (kept; the stand-in has no authorisation step).
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
