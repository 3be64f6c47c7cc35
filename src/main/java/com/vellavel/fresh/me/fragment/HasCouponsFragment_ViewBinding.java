/*
 * Connects HasCouponsFragment's xrv and rl_pj fields to views looked up by id in the given root
 * view, and unbind() clears them again.
 */
package com.vellavel.fresh.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class HasCouponsFragment_ViewBinding implements Unbinder {
    private HasCouponsFragment target;

    public HasCouponsFragment_ViewBinding(HasCouponsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HasCouponsFragment target = this.target;
        // target is nulled on the first unbind(), so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.rl_pj = null;
    }
}
