/*
 * A ViewPager whose height follows the child at index current and whose swiping can be turned off.
 * onMeasure measures that child with unbounded height and fixes the pager to exactly that height;
 * resetHeight switches current and writes the cached height into the layout params.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class CustomViewpager extends ViewPager {


    private int height = 0;
    private int current;
    private boolean scrollble = true;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // If current is not a valid child index, the previously measured height (0 at first) is
        // reused.
        if (childCount > current) {
            View view = getChildAt(current);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec
                .makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        int childCount = getChildCount();

        if (childCount > current) {

            // The cast assumes LinearLayout params from the parent; the cached height comes from
            // the last measure, and setLayoutParams triggers a new layout that re-measures with
            // the new current.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();

            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            }else
                layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, touches are consumed here and never intercepted, so pages can't be
        // swiped.
        if (!scrollble) return true;
        return super.onTouchEvent(ev);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }
}
