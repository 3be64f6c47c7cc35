/*
 * Binds InRegardActivity's title bar from a view tree, by default the window's decor view, and
 * clears it on unbind.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class InRegardActivity_ViewBinding implements Unbinder {
  private InRegardActivity target;

  public InRegardActivity_ViewBinding(InRegardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InRegardActivity_ViewBinding(InRegardActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TitleBarView.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    InRegardActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
