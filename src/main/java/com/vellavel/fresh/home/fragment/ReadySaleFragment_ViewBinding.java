/*
 * Looks up the empty-state panel and the grid in the fragment's layout, both as required views,
 * and assigns them to its fields; unbind nulls both fields.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class ReadySaleFragment_ViewBinding implements Unbinder {
    private ReadySaleFragment target;

    public ReadySaleFragment_ViewBinding(ReadySaleFragment target, View source) {
        this.target = target;

        target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadySaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a second unbind call fail at the check above
        // with IllegalStateException.
        this.target = null;

        target.rl_pj = null;
        target.xrv = null;
    }
}
