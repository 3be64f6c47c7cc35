/*
 * ButterKnife view binding for NominateActivity. The constructors look up titleBarView, rl_pj and
 * xrv in the given view and cast each one to its field type; the quoted field name is used in the
 * error when a view is missing or has the wrong type. unbind sets the three fields back to null.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class NominateActivity_ViewBinding implements Unbinder {
    private NominateActivity target;

    public NominateActivity_ViewBinding(NominateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NominateActivity_ViewBinding(NominateActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        NominateActivity target = this.target;
        // target is set to null on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.rl_pj = null;
        target.xrv = null;
    }
}
