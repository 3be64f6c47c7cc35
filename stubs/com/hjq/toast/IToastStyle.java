// Stand-in for hjq Toast (not served by any registry): how a toast looks.
package com.hjq.toast;

/**
 * The look of the toast: corners, colours, text size and padding, in pixels.
 */
public interface IToastStyle {

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getPaddingStart();

    int getPaddingTop();
}
