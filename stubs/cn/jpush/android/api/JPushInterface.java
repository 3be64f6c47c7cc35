// Stand-in for the JPush SDK (not served by any registry): keeps the device's push alias.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The alias is kept in the shared preferences file "jpush" and read back with getStoredAlias. A custom message
 * reaches the app as a broadcast with action ACTION_RECEIVE_MESSAGE, category the package name and the text
 * in EXTRA_MESSAGE.
 */
public final class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    /** The alias last set, or null. */
    public static String getStoredAlias(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ALIAS, null);
    }
}
