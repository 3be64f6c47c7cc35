/*
 * Binds the two views of CheapFoodActivity_H5 into its fields and clears them again. The
 * one-argument constructor searches the window's decor view; unbind nulls the fields and may run
 * only once.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class CheapFoodActivity_H5_ViewBinding implements Unbinder {
  private CheapFoodActivity_H5 target;

  public CheapFoodActivity_H5_ViewBinding(CheapFoodActivity_H5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheapFoodActivity_H5_ViewBinding(CheapFoodActivity_H5 target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks a view with this id or the view has another type, so
    // the layout must contain both views.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheapFoodActivity_H5 target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.web = null;
  }
}
