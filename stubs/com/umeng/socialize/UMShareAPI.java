// Stand-in for the Umeng share SDK (not served by any registry): WeChat sign-in from the fresh.wechat.identity setting.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * getPlatformInfo answers, on the main thread, with the WeChat identity in the system property
 * fresh.wechat.identity ("openid=...&unionid=...&name=...&iconurl=...", values URL-encoded), its keys and
 * values as the data map; with the property unset, or for another platform, it reports an error.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String identity = System.getProperty("fresh.wechat.identity");
        mainHandler.post(() -> {
            if (platform != SHARE_MEDIA.WEIXIN || identity == null || identity.isEmpty()) {
                listener.onError(platform, 0, new IllegalStateException("no WeChat identity (fresh.wechat.identity)"));
                return;
            }
            Uri query = Uri.parse("?" + identity);
            Map<String, String> data = new HashMap<>();
            for (String key : query.getQueryParameterNames()) data.put(key, query.getQueryParameter(key));
            listener.onComplete(platform, 0, data);
        });
    }

    /** Nothing to do: sign-in opens no other activity here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
