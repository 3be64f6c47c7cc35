/*
 * Finds the five views of a record row and assigns them to RecordAdapter.MyHolde: the circular
 * avatar, the background container bg, and the name, phone and sum TextViews. The lookups throw on
 * a missing id or a mismatched type. unbind nulls the same fields and rejects a second call
 * through the null target check.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordAdapter$MyHolde_ViewBinding implements Unbinder {
  private RecordAdapter.MyHolde target;

  @UiThread
  public RecordAdapter$MyHolde_ViewBinding(RecordAdapter.MyHolde target, View source) {
    // target is stored so unbind can null the fields of this same holder.
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.MyHolde target = this.target;
    // After the first unbind target is null, so calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.bg = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sum = null;
  }
}
