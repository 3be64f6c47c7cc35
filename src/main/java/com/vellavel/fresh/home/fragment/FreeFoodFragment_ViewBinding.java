/*
 * Connects FreeFoodFragment's rl_pj and xrv fields to views looked up in the given root view.
 * unbind clears both fields and the target, and a second call throws.
 */
package com.vellavel.fresh.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class FreeFoodFragment_ViewBinding implements Unbinder {
  private FreeFoodFragment target;

  public FreeFoodFragment_ViewBinding(FreeFoodFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the view is missing or has another type.
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeFoodFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_pj = null;
    target.xrv = null;
  }
}
