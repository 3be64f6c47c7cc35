/*
 * Shows a system toast with the given text for the platform's short or long duration; each call
 * makes and shows a new Toast.
 */
package com.telmerix.utils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 系统 Toast 提示.
 */
public class ToastUtil {

    public static void shortshow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longshow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
