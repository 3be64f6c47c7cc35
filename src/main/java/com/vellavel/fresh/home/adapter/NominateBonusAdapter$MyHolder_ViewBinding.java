/*
 * Binds NominateBonusAdapter.MyHolder's avatar, name and price views by id, and clears them on
 * unbind.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NominateBonusAdapter$MyHolder_ViewBinding implements Unbinder {
  private NominateBonusAdapter.MyHolder target;

  /**
   * The holder's constructor runs this binding through ButterKnife.bind. A lookup throws if its id
   * is missing from the row view or the view has another class.
   */
  public NominateBonusAdapter$MyHolder_ViewBinding(NominateBonusAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    NominateBonusAdapter.MyHolder target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_price = null;
  }
}
