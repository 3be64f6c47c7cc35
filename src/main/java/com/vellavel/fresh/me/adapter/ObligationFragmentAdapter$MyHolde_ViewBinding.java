/*
 * Binds the seven views of an ObligationFragmentAdapter row holder to the row layout, and clears
 * them on unbind: order time, sum, payment and cancel buttons, state, item count and the nested
 * list.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class ObligationFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private ObligationFragmentAdapter.MyHolde target;

  public ObligationFragmentAdapter$MyHolde_ViewBinding(ObligationFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds each id under source and casts it to the given type, throwing
    // with the quoted field name if it is absent.
    target.tv_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_orders_time, "field 'tv_orders_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.sp_numble = Utils.findRequiredViewAsType(source, R.id.sp_numble, "field 'sp_numble'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // rv is typed as RecyclerView so that the adapter can attach the per-order item list.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ObligationFragmentAdapter.MyHolde target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orders_time = null;
    target.tv_sum = null;
    target.tv_payment = null;
    target.tv_state = null;
    target.sp_numble = null;
    target.tv_cancel = null;
    target.rv = null;
  }
}
