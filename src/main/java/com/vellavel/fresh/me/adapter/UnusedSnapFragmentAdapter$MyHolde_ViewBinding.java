/*
 * Fills and clears the two TextView fields, tv_4 and tv_5, of an
 * UnusedSnapFragmentAdapter.MyHolde. Both lookups throw if the row view lacks the id or holds
 * another view type there.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class UnusedSnapFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private UnusedSnapFragmentAdapter.MyHolde target;

  @UiThread
  public UnusedSnapFragmentAdapter$MyHolde_ViewBinding(UnusedSnapFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedSnapFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw.
    this.target = null;

    target.tv_4 = null;
    target.tv_5 = null;
  }
}
