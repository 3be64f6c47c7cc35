/*
 * Binds the four view fields of NominateAdapter.TabHolder to views in the row view, and clears
 * them on unbind.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NominateAdapter$TabHolder_ViewBinding implements Unbinder {
  private NominateAdapter.TabHolder target;

  /**
   * The holder's constructor reaches this binding through ButterKnife.bind. A missing id, or a
   * view of the wrong type, throws, and the error names the quoted field. The layout must
   * therefore contain all four ids, including tv_phone.
   */
  public NominateAdapter$TabHolder_ViewBinding(NominateAdapter.TabHolder target, View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    NominateAdapter.TabHolder target = this.target;
    // A repeated unbind throws here, because the target reference is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_phone = null;
  }
}
