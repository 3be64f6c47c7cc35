/*
 * Wires the six view fields of AppraiseFragmentAdapter.MyHolde to views under a row's root by id,
 * and clears them again on unbind. All lookups happen in the constructor. A missing id or a wrong
 * view class makes it throw, with the quoted field name in the message.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class AppraiseFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private AppraiseFragmentAdapter.MyHolde target;

  public AppraiseFragmentAdapter$MyHolde_ViewBinding(AppraiseFragmentAdapter.MyHolde target, View source) {
    this.target = target;

    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.tv_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_orders_time, "field 'tv_orders_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.sp_numble = Utils.findRequiredViewAsType(source, R.id.sp_numble, "field 'sp_numble'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraiseFragmentAdapter.MyHolde target = this.target;
    // The stored target is nulled before the fields are cleared, so this check makes a second
    // unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enquiry = null;
    target.tv_orders_time = null;
    target.tv_sum = null;
    target.tv_state = null;
    target.sp_numble = null;
    target.rv = null;
  }
}
