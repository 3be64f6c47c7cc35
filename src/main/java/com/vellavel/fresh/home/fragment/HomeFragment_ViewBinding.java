/*
 * Wires HomeFragment's layout to the fragment in two steps: the constructor looks up every view,
 * assigns the fragment's fields and attaches click listeners that forward to target.onClick, and
 * unbind reverses all of it. The constructor runs once after the layout is inflated and unbind
 * once when the view is torn down; a second unbind throws. Views that are only clickable are held
 * in the view* fields so unbind can reach them. Views the fragment uses directly are held only in
 * the fragment's own fields.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vellavel.fresh.R;
import com.vellavel.fresh.view.MarqueeViewSuper;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of HomeFragment's layout (fragment_first) to its fields and sends the clicks of
 * the entry tiles, search, message and address rows to its onClick. The clickable views are kept so
 * unbind can detach their listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a null here is the sign that the bindings are already gone.
     */
    private HomeFragment target;

    /**
     * One entry per clickable view, in the same order as the lookups below; each is set once in
     * the constructor and nulled in unbind.
     */
    private View viewTvAllSeckill;
    private View viewLl12;
    private View viewLl13;
    private View viewLl14;
    private View viewLlSearch;
    private View viewLlInfo;
    private View viewLlBook;
    private View viewLlSearchOld;
    private View viewLlInfoOld;
    private View viewLlDepotOld;
    private View viewLlTopOld;
    private View viewTvMore;
    private View viewImgNew;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is first kept as a plain View and cast only where
        // the fragment also needs a typed field.
        View view;
        // Each required lookup throws IllegalStateException quoting the field string when the id
        // is absent from the layout or the view has another type. A layout change therefore fails
        // here at bind time instead of later in the fragment.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.coupon_rv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'coupon_rv'", RecyclerView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // MarqueeViewSuper and RoundedRatioImageView are app views, so their ids must resolve to
        // those exact classes.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeViewSuper.class);
        // The _old views form a second header set beside ll_view, tv_location and tv_sum_number;
        // both sets are bound on every call.
        target.ll_view_old = Utils.findRequiredViewAsType(source, R.id.ll_view_old, "field 'll_view_old'", LinearLayout.class);
        target.tv_location_old = Utils.findRequiredViewAsType(source, R.id.tv_location_old, "field 'tv_location_old'", TextView.class);
        target.tv_sum_number_old = Utils.findRequiredViewAsType(source, R.id.tv_sum_number_old, "field 'tv_sum_number_old'", TextView.class);
        target.rl_odl = Utils.findRequiredViewAsType(source, R.id.rl_odl, "field 'rl_odl'", RelativeLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_seckill, "field 'tv_all_seckill' and method 'onClick'");
        // tv_all_seckill is both a field and a click source, so the looked-up View is cast for the
        // field and also kept in viewTvAllSeckill for unbind.
        target.tv_all_seckill = Utils.castView(view, R.id.tv_all_seckill, "field 'tv_all_seckill'", TextView.class);
        viewTvAllSeckill = view;
        // The debouncing listener drops a tap that follows another before the main thread's next
        // pass, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The debounce flag is shared by every DebouncingOnClickListener, so when two
            // different views are tapped in the same pass, only the first tap runs.
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, which receives the tapped view and
                // is the single place that decides what each tap does.
                target.onClick(p0);
            }
        });
        target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
        target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
        target.tv_original_right = Utils.findRequiredViewAsType(source, R.id.tv_original_right, "field 'tv_original_right'", TextView.class);
        target.tv_present_price_right = Utils.findRequiredViewAsType(source, R.id.tv_present_price_right, "field 'tv_present_price_right'", TextView.class);
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
        target.riv_right = Utils.findRequiredViewAsType(source, R.id.riv_right, "field 'riv_right'", RoundedRatioImageView.class);
        target.seckill_rv = Utils.findRequiredViewAsType(source, R.id.seckill_rv, "field 'seckill_rv'", RecyclerView.class);
        target.enjoy_rv = Utils.findRequiredViewAsType(source, R.id.enjoy_rv, "field 'enjoy_rv'", RecyclerView.class);
        target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
        // ll_12, ll_13 and ll_14 get no fragment field, so the fragment can reach them only
        // through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.ll_12, "method 'onClick'");
        viewLl12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_13, "method 'onClick'");
        viewLl13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_14, "method 'onClick'");
        viewLl14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search, message and address rows bind the same way; their order here only decides
        // which missing view is reported first.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
        viewLlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_book, "method 'onClick'");
        viewLlBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_search_old, ll_info_old, ll_depot_old and ll_top_old belong to the second header set
        // and share the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_search_old, "method 'onClick'");
        viewLlSearchOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_old, "method 'onClick'");
        viewLlInfoOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_depot_old, "method 'onClick'");
        viewLlDepotOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_old, "method 'onClick'");
        viewLlTopOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_new is the last binding. Adding a clickable view needs a new view* field, a matching
        // lookup here and a matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.img_new, "method 'onClick'");
        viewImgNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        HomeFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest lets the guard above catch any later call, even if
        // clearing below throws.
        this.target = null;

        // Nulled so the fragment keeps no views once its layout is gone; code that touches these
        // fields after unbind gets a NullPointerException.
        target.banner = null;
        target.tv_sum_number = null;
        target.tv_location = null;
        target.coupon_rv = null;
        target.ll_top = null;
        target.img_1 = null;
        target.ll_view = null;
        target.magic_indicator = null;
        target.viewPager = null;
        target.appbar_layout = null;
        target.toolbar = null;
        target.srl = null;
        target.marqueeView = null;
        target.ll_view_old = null;
        target.tv_location_old = null;
        target.tv_sum_number_old = null;
        target.rl_odl = null;
        target.tv_time = null;
        // Cleared like the others even though it also has a listener; that listener is detached
        // below through viewTvAllSeckill.
        target.tv_all_seckill = null;
        target.tv_original = null;
        target.tv_present_price = null;
        target.tv_original_right = null;
        target.tv_present_price_right = null;
        target.riv = null;
        target.riv_right = null;
        target.seckill_rv = null;
        target.enjoy_rv = null;
        target.item_rv = null;

        // Detaching the listeners drops the views' references back to the fragment.
        viewTvAllSeckill.setOnClickListener(null);
        // Each stored view is dereferenced without a null check. This holds because the
        // constructor either set all of them or threw before this object existed.
        viewTvAllSeckill = null;
        viewLl12.setOnClickListener(null);
        viewLl12 = null;
        viewLl13.setOnClickListener(null);
        viewLl13 = null;
        viewLl14.setOnClickListener(null);
        viewLl14 = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewLlInfo.setOnClickListener(null);
        viewLlInfo = null;
        viewLlBook.setOnClickListener(null);
        viewLlBook = null;
        viewLlSearchOld.setOnClickListener(null);
        viewLlSearchOld = null;
        viewLlInfoOld.setOnClickListener(null);
        viewLlInfoOld = null;
        viewLlDepotOld.setOnClickListener(null);
        viewLlDepotOld = null;
        viewLlTopOld.setOnClickListener(null);
        viewLlTopOld = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        // Detached in the same order as bound, though the order does not change the result.
        viewImgNew.setOnClickListener(null);
        viewImgNew = null;
    }
}
