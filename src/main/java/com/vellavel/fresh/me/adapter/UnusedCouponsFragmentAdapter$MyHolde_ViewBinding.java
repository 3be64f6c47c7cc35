/*
 * Fills and later clears the four TextView fields of an UnusedCouponsFragmentAdapter.MyHolde. The
 * constructor finds each view by id in the row view. unbind nulls the holder reference first, so a
 * second call throws, and then drops each view.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class UnusedCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private UnusedCouponsFragmentAdapter.MyHolde target;

  @UiThread
  public UnusedCouponsFragmentAdapter$MyHolde_ViewBinding(UnusedCouponsFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw, so the row layout
    // must keep tv_2 to tv_5.
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedCouponsFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
  }
}
