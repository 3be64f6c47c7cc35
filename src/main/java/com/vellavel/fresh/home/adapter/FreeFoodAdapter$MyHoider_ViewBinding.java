/*
 * Assigns the seven row views of a FreeFoodAdapter.MyHoider to its fields and clears them again in
 * unbind. The holder's constructor reaches this class through ButterKnife.bind, which looks it up
 * by the holder's binary name plus _ViewBinding, so renaming the holder class means renaming this
 * one too.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FreeFoodAdapter$MyHoider_ViewBinding implements Unbinder {
  private FreeFoodAdapter.MyHoider target;

  @UiThread
  public FreeFoodAdapter$MyHoider_ViewBinding(FreeFoodAdapter.MyHoider target, View source) {
    this.target = target;

    // Each call finds the id in source and casts the view. A missing view, or a view of another
    // type, throws an exception that names the field.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    // tv_buy is looked up as an ImageView, so the layout's view with this id must be an ImageView
    // or a subclass of it.
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFoodAdapter.MyHoider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_describe = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_original_price = null;
    target.tv_buy = null;
  }
}
