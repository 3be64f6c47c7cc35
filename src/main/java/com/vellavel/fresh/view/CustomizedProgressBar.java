/*
 * Draws a pill-shaped pale track and overlays a red pill whose width is currentCount/maxCount of
 * the view. Each setter stores its value unchecked and calls invalidate(), so onDraw handles any
 * bad values.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抢购进度条: a rounded track filled from the left by currentCount out of maxCount.
 */
public class CustomizedProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw instead of being allocated inside onDraw.
     */
    private final RectF rect = new RectF();
    private int maxCount = 100;
    private int currentCount;

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE1DC"));
        progressPaint.setColor(Color.parseColor("#FF4A2F"));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A zero or negative max or count leaves only the track, which also avoids dividing by
        // zero.
        if (maxCount <= 0 || currentCount <= 0) {
            return;
        }
        // Capped at 1: 30 of 120 fills a quarter of the width, and 150 of 100 fills all of it.
        float fraction = Math.min(1f, (float) currentCount / maxCount);
        // Keeps the top, bottom and left edges set above and only shortens the right edge.
        rect.right = getWidth() * fraction;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
