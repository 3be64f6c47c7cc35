/*
 * Wires InviterActivity's three @BindView fields to views found in its window, and clears them
 * again on unbind.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class InviterActivity_ViewBinding implements Unbinder {
  private InviterActivity target;

  public InviterActivity_ViewBinding(InviterActivity target) {
    // The single-argument form searches the window's decor view, which contains the whole layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InviterActivity_ViewBinding(InviterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the layout must contain all three ids.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviterActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.rl_pj = null;
  }
}
