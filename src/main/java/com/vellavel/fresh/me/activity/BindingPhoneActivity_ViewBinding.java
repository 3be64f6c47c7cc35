/*
 * Connects BindingPhoneActivity to its layout. The constructor looks up the phone field and the
 * request button in the given root view (the window's decor view by default) and stores them in
 * the activity's fields. It routes clicks on the button and on the title bar to onClick through
 * debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    /**
     * Kept so unbind can detach the button's click listener.
     */
    private View view7f0900c2;
    /**
     * Kept so unbind can detach the title bar's click listener.
     */
    private View view7f090399;

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when its id is missing from the layout, so a layout without
        // these views fails here rather than at first use.
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_gain, "field 'btn_gain' and method 'onClick'");
        target.btn_gain = Utils.castView(view, R.id.btn_gain, "field 'btn_gain'", Button.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
        view7f090399 = view;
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
        BindingPhoneActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone_number = null;
        target.btn_gain = null;

        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
    }
}
