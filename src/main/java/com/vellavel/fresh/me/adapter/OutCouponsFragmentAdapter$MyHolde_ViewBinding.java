/*
 * Binds the four text views of an OutCouponsFragmentAdapter row holder to the row layout, and
 * clears them on unbind.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class OutCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private OutCouponsFragmentAdapter.MyHolde target;

  public OutCouponsFragmentAdapter$MyHolde_ViewBinding(OutCouponsFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // Each view is found under source and cast to TextView; a missing id throws, naming the quoted
    // field.
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
  }

  @Override
  public void unbind() {
    OutCouponsFragmentAdapter.MyHolde target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
  }
}
