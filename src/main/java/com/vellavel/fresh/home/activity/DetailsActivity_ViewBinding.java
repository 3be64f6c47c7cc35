/*
 * Connects a DetailsActivity to the views in its layout, and later clears those links. The
 * constructor finds each view by resource id under a root view. It stores the display views
 * straight into the activity's fields. A set of clickable views gets debouncing listeners that
 * forward every click to the activity's one onClick method. Those clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners. unbind may run once: it nulls
 * the activity's view fields and the listeners, and a second call throws.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.utils.WebViewMod;
import com.vellavel.fresh.view.MyScrollView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity being bound and the clickable views, so unbind can undo everything the
 * constructor attached.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. unbind sets it to null, and that null is also
     * how a repeated unbind is detected.
     */
    private DetailsActivity target;
    /**
     * The fields from here down are kept only so unbind can reach these views and detach their
     * listeners. The activity has no field for any of them.
     */
    private View imgReturnView;
    private View imgRetView;
    private View tvFirstView;
    private View llCateView;
    private View tvMorrowView;
    private View tvSameDayView;
    private View tvAllView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     * The content view must already be set, or the required lookups below fail.
     */
    public DetailsActivity_ViewBinding(DetailsActivity detailsActivity) {
        this(detailsActivity, detailsActivity.getWindow().getDecorView());
    }

    /**
     * Fills the activity's view fields, then wires the click listeners. Any missing id aborts
     * binding partway through with an exception.
     */
    public DetailsActivity_ViewBinding(final DetailsActivity detailsActivity, View view) {
        this.target = detailsActivity;
        // Each lookup is required. A missing id, or a view of a different class, throws an
        // IllegalStateException that quotes the description string, so the error names the broken
        // field.
        detailsActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        detailsActivity.tv_present_price = Utils.findRequiredViewAsType(view, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
        detailsActivity.tv_original_price = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        detailsActivity.tv_sales_volume = Utils.findRequiredViewAsType(view, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
        detailsActivity.tv_4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv_4'", TextView.class);
        detailsActivity.tv_5 = Utils.findRequiredViewAsType(view, R.id.tv_5, "field 'tv_5'", TextView.class);
        detailsActivity.tv_6 = Utils.findRequiredViewAsType(view, R.id.tv_6, "field 'tv_6'", TextView.class);
        detailsActivity.tv_7 = Utils.findRequiredViewAsType(view, R.id.tv_7, "field 'tv_7'", TextView.class);
        detailsActivity.tv_8 = Utils.findRequiredViewAsType(view, R.id.tv_8, "field 'tv_8'", TextView.class);
        detailsActivity.tv_9 = Utils.findRequiredViewAsType(view, R.id.tv_9, "field 'tv_9'", TextView.class);
        detailsActivity.tv_10 = Utils.findRequiredViewAsType(view, R.id.tv_10, "field 'tv_10'", TextView.class);
        detailsActivity.tv_11 = Utils.findRequiredViewAsType(view, R.id.tv_11, "field 'tv_11'", TextView.class);
        detailsActivity.tv_12 = Utils.findRequiredViewAsType(view, R.id.tv_12, "field 'tv_12'", TextView.class);
        detailsActivity.tv_13 = Utils.findRequiredViewAsType(view, R.id.tv_13, "field 'tv_13'", TextView.class);
        detailsActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        // web_view is bound as the app's own WebViewMod class, and scrollView as MyScrollView. A
        // plain WebView or ScrollView in the layout under these ids would fail the type check.
        detailsActivity.web_view = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'web_view'", WebViewMod.class);
        detailsActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        detailsActivity.titlebar_white = Utils.findRequiredViewAsType(view, R.id.titlebar_white, "field 'titlebar_white'", LinearLayout.class);
        detailsActivity.titlebar_black = Utils.findRequiredViewAsType(view, R.id.titlebar_black, "field 'titlebar_black'", LinearLayout.class);
        detailsActivity.ll_10 = Utils.findRequiredViewAsType(view, R.id.ll_10, "field 'll_10'", LinearLayout.class);
        detailsActivity.ll_11 = Utils.findRequiredViewAsType(view, R.id.ll_11, "field 'll_11'", LinearLayout.class);
        detailsActivity.ll_12 = Utils.findRequiredViewAsType(view, R.id.ll_12, "field 'll_12'", LinearLayout.class);
        detailsActivity.ll_pj = Utils.findRequiredViewAsType(view, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
        detailsActivity.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        detailsActivity.tv_sum_number = Utils.findRequiredViewAsType(view, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
        // Click targets are looked up untyped, because only setOnClickListener is needed. The
        // "method 'onClick'" text appears in the error if the id is absent from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_return, "method 'onClick'");
        this.imgReturnView = findRequiredView;
        // The debouncing wrapper drops further clicks until the main thread has run its posted
        // re-enable. A fast double tap on this view, or two taps on different bound views,
        // therefore reaches onClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // Every clickable view funnels into the same activity method. The tapped view is
                // passed along, and its id is what tells the click sources apart.
                detailsActivity.onClick(view);
            }
        });
        // Same wiring for img_ret. Every block from here down differs only in the id and the field
        // that keeps the view.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_ret, "method 'onClick'");
        this.imgRetView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_first, "method 'onClick'");
        this.tvFirstView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_cate, "method 'onClick'");
        this.llCateView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_morrow, "method 'onClick'");
        this.tvMorrowView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_same_day, "method 'onClick'");
        this.tvSameDayView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_all, "method 'onClick'");
        this.tvAllView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                detailsActivity.onClick(view);
            }
        });
    }

    /**
     * Must be called once the activity's views are no longer in use. After it runs, every bound
     * field in the activity is null.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        DetailsActivity detailsActivity = this.target;
        // A null target means unbind has already run, so control falls through to the exception
        // instead of clearing twice.
        if (detailsActivity != null) {
            // The target is cleared first, so any later call sees null and throws. A partly
            // cleared binder is never left looking live.
            this.target = null;
            detailsActivity.banner = null;
            detailsActivity.tv_present_price = null;
            detailsActivity.tv_original_price = null;
            detailsActivity.tv_sales_volume = null;
            detailsActivity.tv_4 = null;
            detailsActivity.tv_5 = null;
            detailsActivity.tv_6 = null;
            detailsActivity.tv_7 = null;
            detailsActivity.tv_8 = null;
            detailsActivity.tv_9 = null;
            detailsActivity.tv_10 = null;
            detailsActivity.tv_11 = null;
            detailsActivity.tv_12 = null;
            detailsActivity.tv_13 = null;
            detailsActivity.tv_name = null;
            detailsActivity.web_view = null;
            detailsActivity.scrollView = null;
            detailsActivity.titlebar_white = null;
            detailsActivity.titlebar_black = null;
            detailsActivity.ll_10 = null;
            detailsActivity.ll_11 = null;
            detailsActivity.ll_12 = null;
            detailsActivity.ll_pj = null;
            detailsActivity.iv_head = null;
            detailsActivity.tv_sum_number = null;
            // Each listener is removed before its reference is dropped. Otherwise the view would
            // keep a listener that calls back into the detached activity.
            this.imgReturnView.setOnClickListener(null);
            this.imgReturnView = null;
            this.imgRetView.setOnClickListener(null);
            this.imgRetView = null;
            this.tvFirstView.setOnClickListener(null);
            this.tvFirstView = null;
            this.llCateView.setOnClickListener(null);
            this.llCateView = null;
            this.tvMorrowView.setOnClickListener(null);
            this.tvMorrowView = null;
            this.tvSameDayView.setOnClickListener(null);
            this.tvSameDayView = null;
            this.tvAllView.setOnClickListener(null);
            this.tvAllView = null;
            return;
        }
        // A second unbind is treated as a usage error and is not ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
