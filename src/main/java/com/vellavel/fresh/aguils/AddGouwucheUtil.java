/*
 * Flies a copy of a drawable from one view toward another as a short add-to-cart style animation.
 * setAnim builds a full-screen transparent layer on the window's decor view and places a new
 * ImageView at the start view's window position using margins. It then runs a combined horizontal
 * and vertical translation toward the end view. When the animation ends, the image is hidden and
 * that layer is removed again, so each call adds and later removes its own layer.
 */
package com.vellavel.fresh.aguils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddGouwucheUtil {
    private static AddGouwucheUtil gouwucheUtil;

    /**
     * Lazily creates one shared instance on the first call. The class holds no other state, so
     * every setAnim call works only from its arguments.
     */
    public static AddGouwucheUtil getInstance() {
        if (gouwucheUtil == null) {
            gouwucheUtil = new AddGouwucheUtil();
        }
        return gouwucheUtil;
    }

    public void setAnim(final Activity activity, Drawable image, View startView, final TextView end_view) {
        final ImageView mAnimImg = new ImageView(activity);
        mAnimImg.setImageDrawable(image);
        int[] startLoc = new int[2];
        startView.getLocationInWindow(startLoc);
        final ViewGroup anim_mask_layout = createAnimLayout(activity);
        anim_mask_layout.addView(mAnimImg);
        // Returns the same image view, now carrying LinearLayout margins equal to the start view's
        // window coordinates, so it is drawn over the start view inside the full-screen layer.
        View view = addViewToAnimLayout(anim_mask_layout, mAnimImg, startLoc);
        int[] endLoc = new int[2];
        end_view.getLocationInWindow(endLoc);

        //第一部分 水平移动动画
        int xLength = endLoc[0] - startLoc[0] - 20;
        // The image travels horizontally to 20 pixels short of the end view's left edge. For a
        // start at x=100 and an end at x=600, xLength is 600-100-20=480.
        TranslateAnimation translateAnimX = new TranslateAnimation(0, xLength, 0, 0);
        translateAnimX.setInterpolator(new LinearInterpolator());
        translateAnimX.setRepeatCount(0);
        translateAnimX.setFillAfter(true);

        //第二部分 垂直向下移动动画
        int yLength = endLoc[1] - startLoc[1];
        // yLength is the full vertical gap: a start at y=800 and an end at y=1500 give 700, and a
        // negative value moves the image upward.
        TranslateAnimation translateAnimY = new TranslateAnimation(0, 0, 0, yLength);
        translateAnimY.setInterpolator(new AccelerateInterpolator());
        translateAnimY.setRepeatCount(0);
        translateAnimX.setFillAfter(true);

        //将两部分动画作为一个集合添加
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        // Because the set was built with false, each child keeps its own interpolator, so steady
        // horizontal motion combined with accelerating vertical motion traces a falling curve. The
        // 500 ms duration set on the set applies to both children.
        set.addAnimation(translateAnimY);
        set.addAnimation(translateAnimX);
        set.setDuration(500);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimImg.setVisibility(View.GONE);
                // The overlay goes once the image has landed, after the current frame is drawn.
                anim_mask_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) activity.getWindow().getDecorView()).removeView(anim_mask_layout);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //    创建动画层框架
    private ViewGroup createAnimLayout(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    //设置控件在动画层中的起始位置并返回
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

}
