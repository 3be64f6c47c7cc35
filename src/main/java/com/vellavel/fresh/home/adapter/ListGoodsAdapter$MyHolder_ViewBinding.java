/*
 * Looks up the six views of a goods list row and stores them in a ListGoodsAdapter.MyHolder, then
 * nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListGoodsAdapter$MyHolder_ViewBinding implements Unbinder {
  private ListGoodsAdapter.MyHolder target;

  @UiThread
  public ListGoodsAdapter$MyHolder_ViewBinding(ListGoodsAdapter.MyHolder target, View source) {
    this.target = target;

    // The icon must be a RoundedImageView; a missing id or a view of another type makes the lookup
    // throw, with the quoted field name in the message.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListGoodsAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_original_price = null;
    target.tv_number = null;
  }
}
