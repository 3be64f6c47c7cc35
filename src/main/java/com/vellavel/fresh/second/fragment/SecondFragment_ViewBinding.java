/*
 * Connects SecondFragment's annotated fields and onClick method to the views of an inflated
 * layout, then disconnects them. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the fragment. The four clickable containers get listeners that
 * forward to target.onClick and are kept in fields so unbind can detach them. unbind clears target
 * first, so a second call throws.
 */
package com.vellavel.fresh.second.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;

public class SecondFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private SecondFragment target;

  /**
   * This field and the three below it are kept only so unbind can remove their click listeners.
   */
  private View viewPrice;

  private View viewSales;

  private View viewNewProduct;

  private View viewSearch;

  /**
   * Each lookup uses the view's id, and the description string is used in the exception thrown
   * when a view is missing or has the wrong type.
   */
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    viewPrice = view;
    // The debouncing listener filters rapid repeat clicks before calling target.onClick with the
    // clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'll_sales' and method 'onClick'");
    target.ll_sales = Utils.castView(view, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    viewSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.img_sales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'img_sales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_product, "field 'll_new_product' and method 'onClick'");
    target.ll_new_product = Utils.castView(view, R.id.ll_new_product, "field 'll_new_product'", LinearLayout.class);
    viewNewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_new_product = Utils.findRequiredViewAsType(source, R.id.tv_new_product, "field 'tv_new_product'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.title_rv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'title_rv'", RecyclerView.class);
    target.type_xrv = Utils.findRequiredViewAsType(source, R.id.type_xrv, "field 'type_xrv'", RecyclerView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // ll_search has no field on the fragment, so this view is reachable only through viewSearch.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_price = null;
    target.tv_price = null;
    target.img_price = null;
    target.ll_sales = null;
    target.tv_sales = null;
    target.img_sales = null;
    target.ll_new_product = null;
    target.tv_new_product = null;
    target.ll_view = null;
    target.title_rv = null;
    target.type_xrv = null;
    target.xrv = null;

    // Removing the listeners drops the views' references to the fragment through the forwarding
    // callbacks.
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewSales.setOnClickListener(null);
    viewSales = null;
    viewNewProduct.setOnClickListener(null);
    viewNewProduct = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
