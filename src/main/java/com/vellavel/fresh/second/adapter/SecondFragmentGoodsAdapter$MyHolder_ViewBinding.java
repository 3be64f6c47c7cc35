/*
 * Wires a SecondFragmentGoodsAdapter.MyHolder to its row layout. The constructor looks up each of
 * the eight views by id and stores it in the holder's matching field, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.vellavel.fresh.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class SecondFragmentGoodsAdapter$MyHolder_ViewBinding implements Unbinder {
  private SecondFragmentGoodsAdapter.MyHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given type, and
   * the quoted field name goes into that error message.
   */
  public SecondFragmentGoodsAdapter$MyHolder_ViewBinding(SecondFragmentGoodsAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
    target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.img_vehicle = Utils.findRequiredViewAsType(source, R.id.img_vehicle, "field 'img_vehicle'", ImageView.class);
    target.tv_timely = Utils.findRequiredViewAsType(source, R.id.tv_timely, "field 'tv_timely'", TextView.class);
    target.tv_morrow = Utils.findRequiredViewAsType(source, R.id.tv_morrow, "field 'tv_morrow'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondFragmentGoodsAdapter.MyHolder target = this.target;
    // A second call fails here, since the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released while the holder object itself
    // lives on.
    target.riv = null;
    target.tv_name = null;
    target.tv_narrate = null;
    target.tv_present_price = null;
    target.tv_original_price = null;
    target.img_vehicle = null;
    target.tv_timely = null;
    target.tv_morrow = null;
  }
}
