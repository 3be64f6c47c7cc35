/*
 * Binds AppraiseFragment's xrv and rl_pj fields to the views with those ids in the source view; a
 * missing view or a wrong type makes the lookup fail. unbind clears both fields and the stored
 * target.
 */
package com.vellavel.fresh.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class AppraiseFragment_ViewBinding implements Unbinder {
  private AppraiseFragment target;

  public AppraiseFragment_ViewBinding(AppraiseFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.rl_pj = null;
  }
}
