/*
 * Binds the fragment's RecyclerView field as a required view from the inflated layout and nulls it
 * on unbind; a second unbind throws IllegalStateException because the target was already cleared.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class Normal_HomeRecyclerViewFragment_ViewBinding implements Unbinder {

    private Normal_HomeRecyclerViewFragment target;

    public Normal_HomeRecyclerViewFragment_ViewBinding(Normal_HomeRecyclerViewFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Normal_HomeRecyclerViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
    }
}
