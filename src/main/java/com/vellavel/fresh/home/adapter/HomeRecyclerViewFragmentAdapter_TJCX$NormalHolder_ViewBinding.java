/*
 * Wires the nine views of a NormalHolder from the row view into the holder's fields, and undoes
 * that on unbind. The constructor looks up each id in the given source view and casts the view to
 * the field's type. unbind then nulls the same fields, so the holder stops referencing the views.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class HomeRecyclerViewFragmentAdapter_TJCX$NormalHolder_ViewBinding implements Unbinder {
  private HomeRecyclerViewFragmentAdapter_TJCX.NormalHolder target;

  public HomeRecyclerViewFragmentAdapter_TJCX$NormalHolder_ViewBinding(
      HomeRecyclerViewFragmentAdapter_TJCX.NormalHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the source view or if the view is not of
    // the stated class, so the layout must contain all nine ids.
    target.ll_combo = Utils.findRequiredViewAsType(source, R.id.ll_combo, "field 'll_combo'", LinearLayout.class);
    target.tv_timely = Utils.findRequiredViewAsType(source, R.id.tv_timely, "field 'tv_timely'", TextView.class);
    target.tv_morrow = Utils.findRequiredViewAsType(source, R.id.tv_morrow, "field 'tv_morrow'", TextView.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
    target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecyclerViewFragmentAdapter_TJCX.NormalHolder target = this.target;
    // A second unbind finds the target already null and throws, so the order is to construct once
    // and unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_combo = null;
    target.tv_timely = null;
    target.tv_morrow = null;
    target.riv = null;
    target.tv_name = null;
    target.tv_narrate = null;
    target.tv_present_price = null;
    target.tv_original_price = null;
    target.tv_add = null;
  }
}
