// Stand-in for the Umeng share SDK (not served by any registry): the share board, and sharing (WeChat is absent).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Locale;

/**
 * open() shows the display list's platforms in a dialog and hands the pick to the board listener. share()
 * reports onStart, then onError: there is no WeChat to share to.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].getShowName();
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    SnsPlatform entry = new SnsPlatform();
                    entry.mShowWord = "umeng_sharebutton_" + displayList[which].name().toLowerCase(Locale.ROOT);
                    if (boardListener != null) boardListener.onclick(entry, displayList[which]);
                })
                .setNegativeButton(config.cancelButtonText, null)
                .show();
    }

    /**
     * withText and withMedia are stored but share() never passes them on, and with no callback set
     * it does nothing at all; the Umeng SDK shares the text and link to the chosen platform
     * whether or not a listener is set.
     */
    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onError(platform, new IllegalStateException("WeChat is not available")));
    }
}
