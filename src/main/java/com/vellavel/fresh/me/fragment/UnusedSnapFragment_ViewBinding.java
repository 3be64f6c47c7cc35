/*
 * Connects an UnusedSnapFragment to its layout: the constructor looks up xrv and rl_pj in the root
 * view and fails if either is missing or of the wrong type. unbind clears both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.vellavel.fresh.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class UnusedSnapFragment_ViewBinding implements Unbinder {
  private UnusedSnapFragment target;

  public UnusedSnapFragment_ViewBinding(UnusedSnapFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnusedSnapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.rl_pj = null;
  }
}
