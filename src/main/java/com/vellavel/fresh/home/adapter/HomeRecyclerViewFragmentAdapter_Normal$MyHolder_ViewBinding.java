/*
 * Binds the nine views of HomeRecyclerViewFragmentAdapter_Normal.MyHolder from an inflated item
 * view and releases them in unbind. The views are the combo row, rounded image, name, description,
 * both prices, add button and the two delivery labels. ButterKnife.bind in the holder constructor
 * creates this binder, and the holder's fields are then read by the adapter's BindViewHolder.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class HomeRecyclerViewFragmentAdapter_Normal$MyHolder_ViewBinding implements Unbinder {
  private HomeRecyclerViewFragmentAdapter_Normal.MyHolder target;

  @UiThread
  public HomeRecyclerViewFragmentAdapter_Normal$MyHolder_ViewBinding(HomeRecyclerViewFragmentAdapter_Normal.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so
    // item_first_fragment_normal must contain all nine ids with these exact view classes or holder
    // creation fails.
    target.ll_combo = Utils.findRequiredViewAsType(source, R.id.ll_combo, "field 'll_combo'", LinearLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
    target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_timely = Utils.findRequiredViewAsType(source, R.id.tv_timely, "field 'tv_timely'", TextView.class);
    target.tv_morrow = Utils.findRequiredViewAsType(source, R.id.tv_morrow, "field 'tv_morrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecyclerViewFragmentAdapter_Normal.MyHolder target = this.target;
    // A repeated unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference stops the holder from keeping the item views reachable after
    // unbinding.
    target.ll_combo = null;
    target.riv = null;
    target.tv_name = null;
    target.tv_narrate = null;
    target.tv_present_price = null;
    target.tv_original_price = null;
    target.tv_add = null;
    target.tv_timely = null;
    target.tv_morrow = null;
  }
}
