/*
 * Looks up the riv_icon view in a PrintAdapter.MyHolde item view and stores it on the holder, and
 * unbind clears that reference again. The lookup throws if the layout has no view with that id or
 * the view has a different type.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class PrintAdapter$MyHolde_ViewBinding implements Unbinder {
  private PrintAdapter.MyHolde target;

  @UiThread
  public PrintAdapter$MyHolde_ViewBinding(PrintAdapter.MyHolde target, View source) {
    this.target = target;

    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintAdapter.MyHolde target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
  }
}
