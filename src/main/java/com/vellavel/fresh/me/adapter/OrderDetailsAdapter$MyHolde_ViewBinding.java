/*
 * Binds the four views of an OrderDetailsAdapter row holder to the row layout, and clears them on
 * unbind: product image, name, price and quantity.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class OrderDetailsAdapter$MyHolde_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.MyHolde target;

  public OrderDetailsAdapter$MyHolde_ViewBinding(OrderDetailsAdapter.MyHolde target, View source) {
    this.target = target;

    // The image is cast to RoundedRatioImageView, and a missing id throws with the quoted field
    // name.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.MyHolde target = this.target;
    // A second unbind throws, since the first one nulls target before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_goods_number = null;
  }
}
