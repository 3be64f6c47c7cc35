/*
 * Binds NewExclusiveActivity's title bar, its three recycler views and the cart count text from a
 * root view. It wires tv_first, ll_cate, img_add and img_butten to the activity's onClick through
 * debouncing listeners, matching the ids in its @OnClick annotation. The four click views are kept
 * here only so unbind can remove their listeners. unbind clears the activity's bound fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class NewExclusiveActivity_ViewBinding implements Unbinder {
  private NewExclusiveActivity target;

  private View view7f0903eb;

  private View view7f090224;

  private View view7f090197;

  private View view7f09019b;

  /**
   * Takes the decor view as its root, so it must be created after setContentView.
   */
  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewExclusiveActivity_ViewBinding(final NewExclusiveActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.coupon_rv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'coupon_rv'", RecyclerView.class);
    target.top_rv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'top_rv'", RecyclerView.class);
    target.bottom_rv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottom_rv'", RecyclerView.class);
    target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
    // The four click views are not fields of the activity, so their description names only the
    // method, and a missing id fails with that message.
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onClick'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate, "method 'onClick'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_butten, "method 'onClick'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewExclusiveActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.coupon_rv = null;
    target.top_rv = null;
    target.bottom_rv = null;
    target.tv_sum_number = null;

    // Removing each listener drops the captured activity reference held by that view.
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
