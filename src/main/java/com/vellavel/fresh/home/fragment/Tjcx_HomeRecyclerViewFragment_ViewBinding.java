/*
 * Assigns the fragment's xrv field from R.id.xrv in the given view and clears it on unbind. The
 * binding can be undone only once, because a second unbind finds the target already null and
 * throws.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class Tjcx_HomeRecyclerViewFragment_ViewBinding implements Unbinder {
    private Tjcx_HomeRecyclerViewFragment target;

    public Tjcx_HomeRecyclerViewFragment_ViewBinding(Tjcx_HomeRecyclerViewFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Tjcx_HomeRecyclerViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
    }
}
