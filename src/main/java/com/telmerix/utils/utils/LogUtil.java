package com.telmerix.utils.utils;

import android.util.Log;

/**
 * 日志工具: error-level log lines, tagged by a name or by the object that logs.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        e(tag == null ? TAG : tag.getClass().getSimpleName(), msg);
    }
}
