// Stand-in for AndroidAutoSize (not served by any registry): the status bar's height.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

/**
 * Screen measures read from the system's resources.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The status bar's height in pixels, or 0 when the system doesn't name one. */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : system.getDimensionPixelSize(id);
    }
}
