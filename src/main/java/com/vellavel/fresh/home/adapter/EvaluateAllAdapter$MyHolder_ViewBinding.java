/*
 * Copies the row views of an EvaluateAllAdapter.MyHolder into its fields and later clears them.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and calls the constructor below, and unbind undoes that work once.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateAllAdapter$MyHolder_ViewBinding implements Unbinder {
  private EvaluateAllAdapter.MyHolder target;

  @UiThread
  public EvaluateAllAdapter$MyHolder_ViewBinding(EvaluateAllAdapter.MyHolder target, View source) {
    this.target = target;

    // A view absent from source, or one of another type, makes the lookup throw an exception that
    // names the field.
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAllAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the null check above.
    this.target = null;

    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_name = null;
    target.iv_head = null;
  }
}
