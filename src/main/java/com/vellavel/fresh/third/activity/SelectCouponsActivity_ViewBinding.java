/*
 * Attaches SelectCouponsActivity's title bar, list and rl_pj layout to its fields by id and type,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, so it only works once the content view has been set.
 */
package com.vellavel.fresh.third.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class SelectCouponsActivity_ViewBinding implements Unbinder {
    private SelectCouponsActivity target;

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error reported when a required view can't be found.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectCouponsActivity target = this.target;
        // The first call nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
        target.rl_pj = null;
    }
}
