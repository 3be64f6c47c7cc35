/*
 * Binds the two coupon text views of HomeCouponAdapter.MyHolder from an inflated item view and
 * releases them in unbind. ButterKnife.bind in the holder constructor creates this binder, and
 * unbind can succeed only once.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class HomeCouponAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeCouponAdapter.MyHolder target;

  @UiThread
  public HomeCouponAdapter$MyHolder_ViewBinding(HomeCouponAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // mismatched item layout fails when the holder is built rather than later in binding.
    target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_present_price = null;
    target.tv_condition = null;
  }
}
