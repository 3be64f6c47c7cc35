/*
 * Looks up the six grid-cell views of a ThirdXrvFragmentAdapter.MyHolder, stores them in the
 * holder's fields, and clears them on unbind. Every lookup throws, naming the quoted field, when
 * the id is missing or the view has another type.
 */
package com.vellavel.fresh.third.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThirdXrvFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ThirdXrvFragmentAdapter.MyHolder target;

  public ThirdXrvFragmentAdapter$MyHolder_ViewBinding(ThirdXrvFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    // The icon must be a RoundedImageView, not just any ImageView, or the lookup fails.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdXrvFragmentAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the six
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_original_price = null;
    target.img_add = null;
  }
}
