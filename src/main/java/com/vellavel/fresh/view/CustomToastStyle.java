/*
 * Styles toasts for the hjq toast library: 32dp corner radius, light grey background, dark grey
 * 16sp text, 16dp start padding and 10dp top padding, converted to pixels by the base style's
 * dp2px and sp2px.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.graphics.Color;

import com.hjq.toast.style.BaseToastStyle;

public class CustomToastStyle extends BaseToastStyle {

    public CustomToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(32);
    }

    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#E2E2E2");
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#2B2B2B");
    }

    @Override
    public float getTextSize() {
        return sp2px(16);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10);
    }

}
