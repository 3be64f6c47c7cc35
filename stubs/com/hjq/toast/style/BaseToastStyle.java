// Stand-in for hjq Toast (not served by any registry): base of a toast style, with unit helpers.
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;

import com.hjq.toast.IToastStyle;

/**
 * A toast style that converts dp and sp to pixels for its subclasses.
 */
public abstract class BaseToastStyle implements IToastStyle {

    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
