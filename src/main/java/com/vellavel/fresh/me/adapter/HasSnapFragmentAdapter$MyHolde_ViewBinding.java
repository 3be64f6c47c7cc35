/*
 * Wires the two text views of a HasSnapFragmentAdapter row holder to their views in the row
 * layout, and clears them again on unbind.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class HasSnapFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private HasSnapFragmentAdapter.MyHolde target;

  public HasSnapFragmentAdapter$MyHolde_ViewBinding(HasSnapFragmentAdapter.MyHolde target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds each id under source and casts it, throwing with the quoted
    // field name if the layout lacks it.
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
  }

  @Override
  public void unbind() {
    HasSnapFragmentAdapter.MyHolde target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_4 = null;
    target.tv_5 = null;
  }
}
