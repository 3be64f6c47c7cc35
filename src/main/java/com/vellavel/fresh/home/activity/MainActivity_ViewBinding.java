/*
 * Binds MainActivity's views from a root view. There are four clickable containers, each with an
 * icon and a label, plus tv_gross. Clicks on the four containers go to the activity's single
 * onClick through ButterKnife's debouncing listener, which drops a second click posted in the same
 * frame. The containers are also kept in fields of this binder so unbind can detach their
 * listeners later. unbind nulls every bound field on the activity and may run only once.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f09022f;

  private View view7f09022a;

  private View view7f09023f;

  private View view7f090231;

  /**
   * Uses the window's decor view as the root, so it only finds the views after the activity has
   * called setContentView.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    // castView checks the runtime type, so a layout that declares ll_first as another view class
    // fails here with an exception rather than later.
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'll_coupons' and method 'onClick'");
    target.ll_coupons = Utils.castView(view, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_coupons = Utils.findRequiredViewAsType(source, R.id.iv_coupons, "field 'iv_coupons'", ImageView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onClick'");
    // Unlike the other three containers, ll_orders is expected to be a RelativeLayout, and the
    // layout must declare it that way.
    target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", RelativeLayout.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    target.tv_gross = Utils.findRequiredViewAsType(source, R.id.tv_gross, "field 'tv_gross'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binder with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a binder that has been unbound is
    // recognisable even if a later step throws.
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_coupons = null;
    target.iv_coupons = null;
    target.tv_coupons = null;
    target.ll_orders = null;
    target.iv_orders = null;
    target.tv_orders = null;
    target.tv_gross = null;
    target.ll_fourth = null;
    target.iv_fourth = null;
    target.tv_fourth = null;

    // Removing the listeners drops their captured reference to the activity, in case a container
    // view outlives it.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
