/*
 * Receives JPush callbacks by extending JPushMessageReceiver. Alias operation results go straight
 * to the base class. Custom messages go to the base class first, and then their text is logged at
 * error level under the tag below.
 */
package com.vellavel.fresh.jgservice;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telmerix.utils.utils.LogUtil;

/**
 * FileName: JGReciver
 * Description:  JPush 消息接收
 */
public class JGReciver extends JPushMessageReceiver {
    public static final String tag = "JGReciver";
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.e(tag, "onMessage=" + customMessage.message);
    }
}
