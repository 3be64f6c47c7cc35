/*
 * Attaches SpecialOfferActivity's ctl, vp and tv_sum_number fields and its onClick handler to the
 * layout's views, and detaches them in unbind. The constructor finds each required view. The typed
 * ones go into the activity's fields, and the four clickable ones are kept here with listeners
 * that call target.onClick. unbind clears target before anything else, so only the first call
 * succeeds and every later call throws.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellavel.fresh.R;

public class SpecialOfferActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private SpecialOfferActivity target;

  private View view7f0901a8;

  private View view7f0903eb;

  private View view7f090224;

  private View view7f090197;

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    // Without an explicit root, views are searched under the window's decor view, which holds
    // content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity_ViewBinding(final SpecialOfferActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or the view is not a SlidingTabLayout, with "field
    // 'ctl'" naming the field in the error.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view7f0901a8 = view;
    // Repeat clicks are dropped until the listener re-enables on the next main-thread pass, so a
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onClick'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate, "method 'onClick'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferActivity target = this.target;
    // Reading target into a local before nulling it lets the rest of unbind still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;
    target.tv_sum_number = null;

    // The four stored views are kept for this step, so their listeners, and with them the
    // references to the activity, can be removed.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
