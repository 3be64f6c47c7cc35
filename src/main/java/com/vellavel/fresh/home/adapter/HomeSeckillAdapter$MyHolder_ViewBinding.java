/*
 * Looks up the icon, title, split price and original price views of a HomeSeckillAdapter.MyHolder
 * by id in the row view, stores them in the holder, and clears them on unbind. Each lookup fails
 * if the id is missing or if the view has another type.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeSeckillAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeSeckillAdapter.MyHolder target;

  public HomeSeckillAdapter$MyHolder_ViewBinding(HomeSeckillAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSeckillAdapter.MyHolder target = this.target;
    // Nulling the stored target first makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_original = null;
  }
}
