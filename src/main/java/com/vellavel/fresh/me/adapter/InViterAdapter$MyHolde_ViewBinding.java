/*
 * Binds the five views of an InViterAdapter row holder to the row layout, and releases them on
 * unbind: avatar, name, phone, sum text and background layout.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InViterAdapter$MyHolde_ViewBinding implements Unbinder {
  private InViterAdapter.MyHolde target;

  public InViterAdapter$MyHolde_ViewBinding(InViterAdapter.MyHolde target, View source) {
    this.target = target;

    // Each lookup casts to the declared type and throws, naming the quoted field, if the id is
    // missing under source.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InViterAdapter.MyHolde target = this.target;
    // Unbinding twice throws, because the first call nulls target before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sum = null;
    target.bg = null;
  }
}
