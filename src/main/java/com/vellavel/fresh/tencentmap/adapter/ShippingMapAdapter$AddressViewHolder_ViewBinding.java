/*
 * Wires the title and detail text views of a ShippingMapAdapter row holder to views found by id in
 * the row layout, and nulls them again on unbind.
 */
package com.vellavel.fresh.tencentmap.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class ShippingMapAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private ShippingMapAdapter.AddressViewHolder target;

  public ShippingMapAdapter$AddressViewHolder_ViewBinding(
      ShippingMapAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, so the row layout must
    // contain both.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingMapAdapter.AddressViewHolder target = this.target;
    // target is cleared right after this check, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_detail = null;
  }
}
