/*
 * Sends the push library's custom-message broadcast, with the app's package as its category, and
 * checks that the app's receiver logged the message text under its tag.
 */
package com.vellavel.fresh.jgservice;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

/**
 * A custom push message reaches the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class JGReciverTest {

    @Test
    public void customMessage() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "今日特价已上架"));
        // The broadcast is delivered on the main looper, so the looper is idled before the log is
        // read. The last entry for the tag must carry the message.
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(JGReciver.tag);
        assertEquals("onMessage=今日特价已上架", logs.get(logs.size() - 1).msg);
    }
}
