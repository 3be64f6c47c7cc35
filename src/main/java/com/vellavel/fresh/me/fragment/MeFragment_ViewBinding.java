/*
 * Wires MeFragment to its layout in one pass and undoes that wiring in unbind. The constructor
 * looks up nine views the fragment keeps as fields and attaches a debouncing listener to 23
 * clickable views. Each listener passes the tapped view to the fragment's single onClick. Each
 * clickable view is also kept in a field of this class, so unbind can detach its listener after
 * the fragment's own fields are cleared. A binding must be unbound once, and only once, before it
 * is dropped.
 */
package com.vellavel.fresh.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MeFragment's layout (fragment_me) to its fields and sends the clicks of the
 * avatar, order, wallet and settings rows to its onClick. The clickable views are kept so unbind can
 * detach their listeners.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings are already
     * released.
     */
    private MeFragment target;

    /**
     * One field per clickable view, 23 in all. They exist apart from the fragment's fields because
     * most clickable views have no fragment field, and unbind needs a reference to detach each
     * listener.
     */
    private View viewCivHead;
    private View viewLlInfo;
    private View viewLlAfterSale;
    private View viewLlAllOrders;
    private View viewLlAwait;
    private View viewLlObligation;
    private View viewLlSaleRefund;
    private View viewTvColonel;
    private View viewTvRush;
    private View viewTvCoupon;
    private View viewTvSet;
    private View viewTvInvite;
    private View viewTv1;
    private View viewTv2;
    private View viewTv3;
    private View viewTv4;
    private View viewTv5;
    private View viewTv6;
    private View viewTv7;
    private View viewTv8;
    private View viewTvMeMap;
    private View viewTvService;
    private View viewTvDeliveryTime;

    /**
     * Every lookup here is required. A missing id throws IllegalStateException, and its message
     * carries the quoted description, so the layout and this class must change together. The steps
     * run in written order: plain fields first, then each clickable view with its listener.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout that swaps, for
        // example, tv_name to another widget type fails here at bind time.
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // civ_head is both a fragment field and a click target. Its lookup and cast are split, and
        // the description names both uses, so an error tells which binding failed.
        view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onClick'");
        target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        // Kept before the listener is attached; this reference is the one unbind later uses to
        // detach it.
        viewCivHead = view;
        // The debouncing listener drops a tap that follows another before the main thread's next
        // pass, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view. Every listener in this class sends it to the same
                // onClick, which is the only place the rows are told apart.
                target.onClick(p0);
            }
        });
        // Five more plain fields with no listener. Each lookup stands alone, so their order among
        // the other lookups does not matter.
        target.tv_wait_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_count, "field 'tv_wait_pay_count'", TextView.class);
        target.tv_await = Utils.findRequiredViewAsType(source, R.id.tv_await, "field 'tv_await'", TextView.class);
        target.tv_tui_count = Utils.findRequiredViewAsType(source, R.id.tv_tui_count, "field 'tv_tui_count'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
        // From here on, each view binds a method only. The fragment has no field for it, and the
        // viewXxx field below is the only reference kept.
        view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
        viewLlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'onClick'");
        viewLlAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_orders, "method 'onClick'");
        viewLlAllOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_await, "method 'onClick'");
        viewLlAwait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_obligation, "method 'onClick'");
        viewLlObligation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_refund, "method 'onClick'");
        viewLlSaleRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_colonel, "method 'onClick'");
        viewTvColonel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rush, "method 'onClick'");
        viewTvRush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
        viewTvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
        viewTvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        viewTvInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_1 to tv_8 bind the same way as the rows above. Each gets its own holder field, so
        // each is detached one by one in unbind.
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
        viewTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
        viewTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onClick'");
        viewTv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onClick'");
        viewTv5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6, "method 'onClick'");
        viewTv6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7, "method 'onClick'");
        viewTv7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_8, "method 'onClick'");
        viewTv8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me_map, "method 'onClick'");
        viewTvMeMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last clickable view. Adding one more needs a new holder field, a block like this
        // one, and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_delivery_time, "method 'onClick'");
        viewTvDeliveryTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases in a fixed order: the target check, then the nine fragment fields, then the 23
     * listeners with their holder fields.
     */
    @Override
    public void unbind() {
        // A local copy, so the fields can still be cleared through it after this.target is set to
        // null.
        MeFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nine match the nine fields set in the constructor. After this, fragment code that
        // reads them gets null, so it must not touch them once unbind has run.
        target.ll_view = null;
        target.tv_name = null;
        target.tv_money = null;
        target.civ_head = null;
        target.tv_wait_pay_count = null;
        target.tv_await = null;
        target.tv_tui_count = null;
        target.tv_signature = null;
        target.tv_sum_number = null;

        // Detaching the listeners drops the views' references back to the fragment.
        viewCivHead.setOnClickListener(null);
        // The holder is nulled right after its listener is detached, so the binding keeps no view
        // at all afterwards.
        viewCivHead = null;
        viewLlInfo.setOnClickListener(null);
        viewLlInfo = null;
        viewLlAfterSale.setOnClickListener(null);
        viewLlAfterSale = null;
        viewLlAllOrders.setOnClickListener(null);
        viewLlAllOrders = null;
        viewLlAwait.setOnClickListener(null);
        viewLlAwait = null;
        viewLlObligation.setOnClickListener(null);
        viewLlObligation = null;
        viewLlSaleRefund.setOnClickListener(null);
        viewLlSaleRefund = null;
        viewTvColonel.setOnClickListener(null);
        viewTvColonel = null;
        viewTvRush.setOnClickListener(null);
        viewTvRush = null;
        viewTvCoupon.setOnClickListener(null);
        viewTvCoupon = null;
        viewTvSet.setOnClickListener(null);
        viewTvSet = null;
        viewTvInvite.setOnClickListener(null);
        viewTvInvite = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewTv3.setOnClickListener(null);
        viewTv3 = null;
        viewTv4.setOnClickListener(null);
        viewTv4 = null;
        viewTv5.setOnClickListener(null);
        viewTv5 = null;
        viewTv6.setOnClickListener(null);
        viewTv6 = null;
        viewTv7.setOnClickListener(null);
        viewTv7 = null;
        viewTv8.setOnClickListener(null);
        viewTv8 = null;
        viewTvMeMap.setOnClickListener(null);
        viewTvMeMap = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        // Each pair relies on a holder set in the constructor. A block removed there but left here
        // would throw NullPointerException, so the two lists must stay in step.
        viewTvDeliveryTime.setOnClickListener(null);
        viewTvDeliveryTime = null;
    }
}
