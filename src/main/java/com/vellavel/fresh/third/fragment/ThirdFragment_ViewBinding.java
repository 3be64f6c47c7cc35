/*
 * Connects ThirdFragment to its layout. It stores the list, containers, check box, summary texts
 * and tab layout in the fragment's fields, and it sends clicks on tv_right, img_destroy and
 * img_pay_bill to the fragment's single onClick method. The three clickable views are also kept
 * here, because the fragment has no field for two of them and unbind needs all three to detach
 * their listeners. unbind may run only once, and afterwards the fragment's bound fields are null.
 */
package com.vellavel.fresh.third.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  private View tvRightView;

  private View imgDestroyView;

  private View imgPayBillView;

  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    View view;
    // tv_right is both a field and a click target, so it is found once as a plain View and then
    // cast; castView throws with the field name if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener ignores a further click that comes in before a previous
    // debounced click has finished, then forwards to onClick. onClick has to tell the three
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allcheck = Utils.findRequiredViewAsType(source, R.id.allcheck, "field 'allcheck'", CheckBox.class);
    target.tv_sum_number = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tv_sum_number'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    // The field tabLayout_5 is bound to the view whose id is tl_5.
    target.tabLayout_5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tabLayout_5'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_destroy, "method 'onClick'");
    imgDestroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay_bill, "method 'onClick'");
    imgPayBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.ll_item = null;
    target.ll_view = null;
    target.tv_right = null;
    target.allcheck = null;
    target.tv_sum_number = null;
    target.tv_cost = null;
    target.tv_hint = null;
    target.tv_warn = null;
    target.tabLayout_5 = null;

    // Removing the listeners keeps these views from calling into the fragment after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgDestroyView.setOnClickListener(null);
    imgDestroyView = null;
    imgPayBillView.setOnClickListener(null);
    imgPayBillView = null;
  }
}
