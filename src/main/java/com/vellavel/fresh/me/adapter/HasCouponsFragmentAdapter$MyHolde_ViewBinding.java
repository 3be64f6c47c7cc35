/*
 * Binds the five text views of HasCouponsFragmentAdapter.MyHolde to their ids under a row's root,
 * and clears them on unbind. Construction fails at once when an id is missing or a view has the
 * wrong class, and the message names the field. unbind can be called only once: it nulls target
 * first and throws if it finds target already null.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class HasCouponsFragmentAdapter$MyHolde_ViewBinding implements Unbinder {
  private HasCouponsFragmentAdapter.MyHolde target;

  public HasCouponsFragmentAdapter$MyHolde_ViewBinding(HasCouponsFragmentAdapter.MyHolde target, View source) {
    this.target = target;

    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
  }

  @Override
  public void unbind() {
    HasCouponsFragmentAdapter.MyHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_user = null;
  }
}
