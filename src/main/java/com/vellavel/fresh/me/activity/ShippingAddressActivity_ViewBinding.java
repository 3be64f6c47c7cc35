/*
 * Binds the address form's six fields into ShippingAddressActivity and routes clicks on tv_dz, cbx
 * and the save button through debounced listeners to its onClick. tv_dz and cbx are both a field
 * and a click source, so each is looked up once and then cast to its field type. The three click
 * views are kept so unbind can remove their listeners after nulling the activity's fields.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    private View viewTvDz;
    private View viewCbx;
    private View viewBtnSave;

    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
        target.et_del = Utils.findRequiredViewAsType(source, R.id.et_del, "field 'et_del'", TextView.class);
        // One lookup serves both the field and the listener; castView throws with the field named
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tv_dz' and method 'onClick'");
        target.tv_dz = Utils.castView(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        viewTvDz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_det = Utils.findRequiredViewAsType(source, R.id.et_det, "field 'et_det'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbx, "field 'cbx' and method 'onClick'");
        target.cbx = Utils.castView(view, R.id.cbx, "field 'cbx'", CheckBox.class);
        viewCbx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_save has no field in the activity, so it is found only as a click source.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // Rejects a second unbind, which would otherwise call setOnClickListener on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.et_name = null;
        target.et_del = null;
        target.tv_dz = null;
        target.et_det = null;
        target.cbx = null;

        // The kept views still hold listeners that capture the activity, so clearing the fields
        // alone would not release it.
        viewTvDz.setOnClickListener(null);
        viewTvDz = null;
        viewCbx.setOnClickListener(null);
        viewCbx = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
