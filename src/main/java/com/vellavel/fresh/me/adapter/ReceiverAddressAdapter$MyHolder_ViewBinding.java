/*
 * Finds the seven views of a delivery-address row and assigns them to the matching fields of
 * ReceiverAddressAdapter.MyHolder: three TextViews for name, detail and tint, the tv_user
 * TextView, the selection ImageView, and the amend and delete LinearLayouts. Each lookup throws if
 * its id is missing or the view has another type. unbind nulls the same seven fields so the holder
 * stops referencing the item views, and it can succeed only once per binding object.
 */
package com.vellavel.fresh.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class ReceiverAddressAdapter$MyHolder_ViewBinding implements Unbinder {
  private ReceiverAddressAdapter.MyHolder target;

  @UiThread
  public ReceiverAddressAdapter$MyHolder_ViewBinding(ReceiverAddressAdapter.MyHolder target,
      View source) {
    // target is kept so that unbind can clear exactly the holder that was bound.
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_det = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tv_det'", TextView.class);
    target.tv_tinct = Utils.findRequiredViewAsType(source, R.id.tv_tinct, "field 'tv_tinct'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.ll_amend = Utils.findRequiredViewAsType(source, R.id.ll_amend, "field 'll_amend'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressAdapter.MyHolder target = this.target;
    // A null target means unbind already ran, and a repeated call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_det = null;
    target.tv_tinct = null;
    target.tv_user = null;
    target.img_select = null;
    target.ll_amend = null;
    target.ll_delete = null;
  }
}
