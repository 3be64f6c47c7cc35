/*
 * Fills and clears the tv_phone and tv_sum TextView fields of a UserWithdrawalAdapter.MyHolde. The
 * constructor requires both ids in the row view and throws otherwise. unbind clears the holder
 * reference first, so it can succeed only once.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class UserWithdrawalAdapter$MyHolde_ViewBinding implements Unbinder {
  private UserWithdrawalAdapter.MyHolde target;

  @UiThread
  public UserWithdrawalAdapter$MyHolde_ViewBinding(UserWithdrawalAdapter.MyHolde target,
      View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWithdrawalAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_sum = null;
  }
}
