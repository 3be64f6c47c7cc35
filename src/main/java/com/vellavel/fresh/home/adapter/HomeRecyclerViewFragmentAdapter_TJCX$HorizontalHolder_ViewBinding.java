/*
 * Resolves the nested RecyclerView of a HorizontalHolder from its row view and clears it again on
 * unbind. The constructor fills target.xrv at once, and unbind may run only once, because it nulls
 * the stored target before clearing the field.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class HomeRecyclerViewFragmentAdapter_TJCX$HorizontalHolder_ViewBinding implements Unbinder {
  private HomeRecyclerViewFragmentAdapter_TJCX.HorizontalHolder target;

  public HomeRecyclerViewFragmentAdapter_TJCX$HorizontalHolder_ViewBinding(
      HomeRecyclerViewFragmentAdapter_TJCX.HorizontalHolder target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecyclerViewFragmentAdapter_TJCX.HorizontalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
