/*
 * Turns the share SDK's callbacks into short toasts shown on the activity given at construction:
 * success, failure or cancellation.
 */
package com.vellavel.fresh.umeng;

import android.app.Activity;

import com.telmerix.utils.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback of the share board: toasts the outcome of a share on the sharing activity.
 */
public class CustomUMShareListener implements UMShareListener {
    /**
     * Held for as long as the listener lives, and used only as the toast context.
     */
    private Activity activity;

    public CustomUMShareListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is shown when a share starts, only when it ends.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.shortshow(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.shortshow(activity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.shortshow(activity, "分享已取消");
    }
}
