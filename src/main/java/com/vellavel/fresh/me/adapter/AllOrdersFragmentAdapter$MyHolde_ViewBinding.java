/*
 * Connects each view field of AllOrdersFragmentAdapter.MyHolde to the view with the matching id
 * under a row's root view, and clears those fields again later. The constructor does all the
 * lookups at once, so a holder is either fully wired or its construction fails. After that, unbind
 * releases the references and can run only once per binding object.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class AllOrdersFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private AllOrdersFragmentAdapter.MyHolde target;

  /**
   * MyHolde's constructor reaches this through ButterKnife.bind. Each lookup throws if the id is
   * absent from the inflated layout or if the view is not of the requested class, and the quoted
   * field text names the offending field in the message.
   */
  public AllOrdersFragmentAdapter$MyHolde_ViewBinding(AllOrdersFragmentAdapter.MyHolde target, View source) {
    this.target = target;

    target.tv_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_orders_time, "field 'tv_orders_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.sp_numble = Utils.findRequiredViewAsType(source, R.id.sp_numble, "field 'sp_numble'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllOrdersFragmentAdapter.MyHolde target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind hits this check and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orders_time = null;
    target.tv_sum = null;
    target.tv_state = null;
    target.sp_numble = null;
    target.rv = null;
    target.tv_enquiry = null;
    target.tv_contact = null;
    target.tv_cancel = null;
    target.tv_payment = null;
    target.tv_refund = null;
    target.ll_all = null;
  }
}
