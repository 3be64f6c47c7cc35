/*
 * Connects CaptainActivity to its layout. The constructor finds the title bar, reward text and GIF
 * image in the root view (the decor view by default) and stores them in the activity's fields. It
 * then attaches debouncing click listeners to the GIF and four other views, and each listener
 * forwards to onClick. The views with listeners are kept so that unbind can detach them.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class CaptainActivity_ViewBinding implements Unbinder {
    private CaptainActivity target;

    /**
     * The five views that carry listeners. The yield-record, cash, record and invite views are
     * looked up only to attach listeners and are not stored in the activity.
     */
    private View imgGifView;
    private View tvYieldRecordView;
    private View llCashView;
    private View llRecordView;
    private View llInviteView;

    @UiThread
    public CaptainActivity_ViewBinding(CaptainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptainActivity_ViewBinding(final CaptainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, so all seven ids used
        // here must be present.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_gif, "field 'img_gif' and method 'onClick'");
        target.img_gif = Utils.castView(view, R.id.img_gif, "field 'img_gif'", ImageView.class);
        imgGifView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // released on the main thread, so a quick double tap starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yield_record, "method 'onClick'");
        tvYieldRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onClick'");
        llCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptainActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_reward = null;
        target.img_gif = null;

        // Removing the listeners stops the views from referencing the activity through them.
        imgGifView.setOnClickListener(null);
        imgGifView = null;
        tvYieldRecordView.setOnClickListener(null);
        tvYieldRecordView = null;
        llCashView.setOnClickListener(null);
        llCashView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
    }
}
