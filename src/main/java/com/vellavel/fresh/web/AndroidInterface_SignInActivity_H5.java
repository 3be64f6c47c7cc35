package com.vellavel.fresh.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.vellavel.fresh.home.activity.MainActivity;

/**
 * JS object "android" of the sign-in page. SignInActivity_H5 subscribes to no event, so the bridge
 * opens MainActivity itself with the code its onNewIntent switches on (20 = home tab, 21 = cart
 * tab); MainActivity is singleTask, so the sign-in page above it closes.
 */
public class AndroidInterface_SignInActivity_H5 {
    private Context context;

    public AndroidInterface_SignInActivity_H5(AgentWeb agent, Context context) {
        this.context = context;
    }

    /**
     * Called by the page script as android.jumpActivity(type): 1 = home tab, 2 = cart tab; other
     * types are ignored, as on the other H5 pages.
     */
    @JavascriptInterface
    public void jumpActivity(int type) {
        if (type != 1 && type != 2) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("code", type == 1 ? 20 : 21);
        context.startActivity(intent);
    }
}
