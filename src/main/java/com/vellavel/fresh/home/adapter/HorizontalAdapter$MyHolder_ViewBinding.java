/*
 * Binds the image and price views of a HorizontalAdapter.MyHolder from its row view by id and
 * type, and nulls them on unbind. unbind clears the stored target first, so it can be called only
 * once, and a second call throws IllegalStateException.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HorizontalAdapter$MyHolder_ViewBinding implements Unbinder {
  private HorizontalAdapter.MyHolder target;

  public HorizontalAdapter$MyHolder_ViewBinding(HorizontalAdapter.MyHolder target, View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tv_price = null;
  }
}
