/*
 * ButterKnife view binding for RulesActivity_H5. It finds titleBarView and web in the given view,
 * casts each to its field type and names the field in the error when a lookup fails, and unbind
 * clears both fields.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class RulesActivity_H5_ViewBinding implements Unbinder {
    private RulesActivity_H5 target;

    public RulesActivity_H5_ViewBinding(RulesActivity_H5 target) {
        this(target, target.getWindow().getDecorView());
    }

    public RulesActivity_H5_ViewBinding(RulesActivity_H5 target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RulesActivity_H5 target = this.target;
        // target is nulled on the first unbind, so a repeated call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.web = null;
    }
}
