/*
 * Binds the views of an in-progress order card to ReceivingFragmentAdapter.MyHolde. These are six
 * TextViews (cancel, contact, order time, sum, state and item count) and the nested RecyclerView
 * rv. A required lookup throws at construction if the item layout lacks an id or the view type
 * does not match. unbind nulls every field it set so the holder releases the item views, and a
 * second unbind throws because target is already null.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class ReceivingFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private ReceivingFragmentAdapter.MyHolde target;

  @UiThread
  public ReceivingFragmentAdapter$MyHolde_ViewBinding(ReceivingFragmentAdapter.MyHolde target,
      View source) {
    // Holding target lets unbind later clear the same holder.
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_orders_time, "field 'tv_orders_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.sp_numble = Utils.findRequiredViewAsType(source, R.id.sp_numble, "field 'sp_numble'", TextView.class);
    // rv is the nested list that ReceivingFragmentAdapter fills with a PrintAdapter on each bind.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingFragmentAdapter.MyHolde target = this.target;
    // A null target here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_contact = null;
    target.tv_orders_time = null;
    target.tv_sum = null;
    target.tv_state = null;
    target.sp_numble = null;
    target.rv = null;
  }
}
