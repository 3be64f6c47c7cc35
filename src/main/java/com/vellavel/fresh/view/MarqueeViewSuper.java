/*
 * Adds postStart, which queues startFlipping through post instead of calling it at once, so
 * flipping begins after the current UI pass.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gongwen.marqueen.MarqueeView;

/**
 * 循环跑马灯
 */
public class MarqueeViewSuper extends MarqueeView {

    public MarqueeViewSuper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postStart() {
        post(new Runnable() {
            @Override
            public void run() {
                startFlipping();
            }
        });
    }
}
