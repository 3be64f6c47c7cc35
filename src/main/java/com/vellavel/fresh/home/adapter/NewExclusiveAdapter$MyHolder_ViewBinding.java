/*
 * Fills a NewExclusiveAdapter.MyHolder with the seven views of an exclusive coupon row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class through the
 * holder's binary name plus _ViewBinding, and every field assigned here must match an id in the
 * inflated row.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class NewExclusiveAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewExclusiveAdapter.MyHolder target;

  @UiThread
  public NewExclusiveAdapter$MyHolder_ViewBinding(NewExclusiveAdapter.MyHolder target, View source) {
    this.target = target;

    // riv_icon is looked up as a RoundedRatioImageView; a missing id or a different view type
    // throws and names the field.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_present_price = Utils.findRequiredViewAsType(source, R.id.tv_present_price, "field 'tv_present_price'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_narrate = Utils.findRequiredViewAsType(source, R.id.tv_narrate, "field 'tv_narrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExclusiveAdapter.MyHolder target = this.target;
    // Clearing twice throws, because target is nulled before the views, so a repeated call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_present_price = null;
    target.tv_original = null;
    target.tv_add = null;
    target.tv_narrate = null;
  }
}
