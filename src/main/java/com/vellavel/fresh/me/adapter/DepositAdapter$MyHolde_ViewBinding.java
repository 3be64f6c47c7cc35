/*
 * Looks up the CircleImageView and the three text views of DepositAdapter.MyHolde by id under a
 * row's root, and nulls them on unbind. The constructor throws if any id is missing or if a view
 * is of another class. unbind works once, and a second call throws IllegalStateException.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DepositAdapter$MyHolde_ViewBinding implements Unbinder {
  private DepositAdapter.MyHolde target;

  public DepositAdapter$MyHolde_ViewBinding(DepositAdapter.MyHolde target, View source) {
    this.target = target;

    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositAdapter.MyHolde target = this.target;
    // target is cleared first, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sum = null;
  }
}
