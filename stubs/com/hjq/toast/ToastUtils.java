// Stand-in for hjq Toast (not served by any registry): shows texts as Android Toasts, in the style given.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a short Toast on the main thread; init(Application) must come first.
 */
public final class ToastUtils {

    private static Application application;
    private static IToastStyle style;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(int resId) {
        checkInit();
        show(application.getText(resId));
    }

    public static void show(CharSequence text) {
        checkInit();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        // Each call makes a new Toast, so quick calls queue one after another as Android toasts
        // do; hjq Toast reuses one toast and replaces its text.
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (style != null) {
            TextView view = new TextView(application);
            view.setText(text);
            view.setTextColor(style.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            // End padding repeats the start padding and bottom repeats the top, unlike the
            // library's style, which gives end and bottom paddings of their own.
            view.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(), style.getPaddingStart(), style.getPaddingTop());
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor());
            background.setCornerRadius(style.getCornerRadius());
            view.setBackground(background);
            toast.setView(view);
        }
        toast.show();
    }

    private static void checkInit() {
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) was not called");
    }
}
