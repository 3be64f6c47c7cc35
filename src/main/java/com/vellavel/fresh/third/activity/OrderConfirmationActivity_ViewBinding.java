/*
 * Connects OrderConfirmationActivity's annotated fields and click handler to the inflated layout.
 * The constructor looks up each required view by id and casts it to its field type. For the five
 * clickable ids it attaches a debouncing listener that forwards to target.onClick. unbind reverses
 * both steps and may run only once.
 */
package com.vellavel.fresh.third.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private OrderConfirmationActivity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View viewTvSelectTime;
    private View viewLlRemark;
    private View viewLlAdress;
    private View viewLlCoupon;
    private View viewImgUp;

    public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
        // With only an activity, the window's decor view serves as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, fails here with a message that names the
        // field.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // tv_select_time is both a field and a click source, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
        target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        viewTvSelectTime = view;
        // The debouncing listener drops a tap that comes right after another, so one quick double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_moneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tv_moneys'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
        target.tv_shipping_fee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tv_shipping_fee'", TextView.class);
        target.tv_address_blank = Utils.findRequiredViewAsType(source, R.id.tv_address_blank, "field 'tv_address_blank'", TextView.class);
        target.ll_address_blank = Utils.findRequiredViewAsType(source, R.id.ll_address_blank, "field 'll_address_blank'", LinearLayout.class);
        // These ids serve only as click sources, so no field is assigned and only the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onClick'");
        viewLlRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_adress, "method 'onClick'");
        viewLlAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
        viewLlCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_up, "method 'onClick'");
        viewImgUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmationActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views after unbinding.
        target.titleBarView = null;
        target.xrv = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_address = null;
        target.tv_remark = null;
        target.tv_select_time = null;
        target.tv_coupon = null;
        target.tv_value = null;
        target.tv_moneys = null;
        target.tv_sum = null;
        target.tv_shipping_fee = null;
        target.tv_address_blank = null;
        target.ll_address_blank = null;

        // Removing the listeners drops each view's reference to the target along with the stored
        // view.
        viewTvSelectTime.setOnClickListener(null);
        viewTvSelectTime = null;
        viewLlRemark.setOnClickListener(null);
        viewLlRemark = null;
        viewLlAdress.setOnClickListener(null);
        viewLlAdress = null;
        viewLlCoupon.setOnClickListener(null);
        viewLlCoupon = null;
        viewImgUp.setOnClickListener(null);
        viewImgUp = null;
    }
}
