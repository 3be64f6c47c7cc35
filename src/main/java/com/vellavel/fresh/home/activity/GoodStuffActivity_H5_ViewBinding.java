/*
 * Fills GoodStuffActivity_H5's title bar and web container from its view tree, and unbind clears
 * those fields. A missing id or a wrong view class makes binding throw, and a second unbind throws
 * too.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class GoodStuffActivity_H5_ViewBinding implements Unbinder {
    private GoodStuffActivity_H5 target;

    public GoodStuffActivity_H5_ViewBinding(GoodStuffActivity_H5 goodStuffActivity_H5) {
        // Searches from the window's decor view, so this may run only after the activity's content
        // view is set.
        this(goodStuffActivity_H5, goodStuffActivity_H5.getWindow().getDecorView());
    }

    public GoodStuffActivity_H5_ViewBinding(GoodStuffActivity_H5 goodStuffActivity_H5, View view) {
        this.target = goodStuffActivity_H5;
        // Required and type-checked lookups. The web container must be a LinearLayout, to match
        // the LinearLayout parameters used when the web view is attached to it.
        goodStuffActivity_H5.titleBarView = Utils.findRequiredViewAsType(view, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        goodStuffActivity_H5.web = Utils.findRequiredViewAsType(view, R.id.web, "field 'web'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GoodStuffActivity_H5 goodStuffActivity_H5 = this.target;
        // A null target signals that unbind already ran, so the call goes to the exception below.
        if (goodStuffActivity_H5 != null) {
            // The target is dropped first, so any repeat call is reported and never clears twice.
            this.target = null;
            goodStuffActivity_H5.titleBarView = null;
            goodStuffActivity_H5.web = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
