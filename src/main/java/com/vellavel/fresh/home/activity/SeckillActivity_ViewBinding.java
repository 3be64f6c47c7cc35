/*
 * Connects SeckillActivity's views and clicks. The constructor looks up four views by id and
 * stores them in the activity's fields. It also attaches click listeners to three more views, each
 * forwarding to the activity's onClick, and keeps those views so unbind can detach them. unbind
 * clears every field and listener it set, and it works only once.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  private View view7f0903eb;

  private View view7f090224;

  private View view7f090197;

  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // With only the activity given, lookups search its whole window, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id or holds a view
    // of another type.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onClick'");
    view7f0903eb = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not open MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate, "method 'onClick'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.recycler_view = null;
    target.titleBarView = null;
    target.tv_sum_number = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
