// Stand-in for MarqueeViewLibrary (not served by any registry): a ViewFlipper over a MarqueeFactory's rows.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows the factory's rows one at a time; startFlipping() turns them, sliding sideways.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        factory.attach(this);
    }

    void showViews(List<? extends View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) addView(view);
    }
}
