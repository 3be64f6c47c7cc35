/*
 * Assigns the fragment's rl_pj and xrv fields from R.id.rl_pj and R.id.xrv in the given view, and
 * the lookup fails if either view is missing or has another type. unbind sets both fields back to
 * null and throws if it is called a second time.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class TodayAreFragment_ViewBinding implements Unbinder {
    private TodayAreFragment target;

    public TodayAreFragment_ViewBinding(TodayAreFragment target, View source) {
        this.target = target;

        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TodayAreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_pj = null;
        target.xrv = null;
    }
}
