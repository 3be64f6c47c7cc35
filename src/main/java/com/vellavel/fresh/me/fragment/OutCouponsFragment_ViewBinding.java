/*
 * Connects OutCouponsFragment's two view fields to views under a given root. The constructor looks
 * up xrv and rl_pj by id, requiring each to exist with the stated type, and keeps the fragment.
 * unbind nulls both fields and the stored fragment.
 */
package com.vellavel.fresh.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class OutCouponsFragment_ViewBinding implements Unbinder {
    private OutCouponsFragment target;

    public OutCouponsFragment_ViewBinding(OutCouponsFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OutCouponsFragment target = this.target;
        // target is nulled on the first unbind, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.rl_pj = null;
    }
}
