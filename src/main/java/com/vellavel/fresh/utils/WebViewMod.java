/*
 * A WebView subclass that pins its scroll position to the origin, suppresses over-scroll, and
 * carries a 1×1 transparent EditText child created in init by each constructor.
 */
package com.vellavel.fresh.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.EditText;

public class WebViewMod extends WebView{
    public Context mContext;
    public EditText mFocusDistraction;

    public WebViewMod(Context context) {
        super(context);
        init(context);
    }

    public WebViewMod(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public WebViewMod(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WebViewMod(Context context, AttributeSet attrs, int defStyle,
                      boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        init(context);
    }

    public void init(Context context) {
        // Returns early in a layout editor preview, so mContext and the EditText stay null there.
        if (isInEditMode())
            return;
        mContext = context;
        mFocusDistraction = new EditText(context);
        mFocusDistraction.setBackgroundResource(android.R.color.transparent);
        addView(mFocusDistraction);
        // addView gives the child default layout params, which is why the size can be set through
        // getLayoutParams only after adding it.
        mFocusDistraction.getLayoutParams().width = 1;
        mFocusDistraction.getLayoutParams().height = 1;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void scrollTo(int x, int y) {
        // Whatever coordinates are requested, the view scrolls to (0, 0).
        super.scrollTo(0, 0);
    }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX,int maxOverScrollY, boolean isTouchEvent) {
        // Returns false without calling super, so the base over-scroll handling never runs.
        return false; 
    }

}
