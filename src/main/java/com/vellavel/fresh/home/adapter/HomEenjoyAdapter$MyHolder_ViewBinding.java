/*
 * Binds the six views of a HomEenjoyAdapter.MyHolder and clears them in unbind. HeaderHolder and
 * FooterHolder never call ButterKnife.bind, so only ordinary rows pass through here. The holder's
 * constructor reaches this class through ButterKnife.bind, which finds it by the holder's binary
 * name plus _ViewBinding.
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

public class HomEenjoyAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomEenjoyAdapter.MyHolder target;

  @UiThread
  public HomEenjoyAdapter$MyHolder_ViewBinding(HomEenjoyAdapter.MyHolder target, View source) {
    this.target = target;

    // A view missing from source, or one of the wrong type, throws an exception that names the
    // field, so item_eenjoy_coupon needs all six ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomEenjoyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check.
    this.target = null;

    target.tv_name = null;
    target.riv_icon = null;
    target.tv_1 = null;
    target.tv_price = null;
    target.tv_original = null;
    target.img_add = null;
  }
}
