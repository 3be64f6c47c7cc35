/*
 * Looks up the eight row views of a ThirdItemAdapter.MyHolder inside its item view, stores them in
 * the holder's fields, and clears those fields again on unbind. All lookups happen in the
 * constructor. A layout that lacks one of these ids, or that has a view of another type, therefore
 * fails while the holder is built, not later when a row is bound.
 */
package com.vellavel.fresh.third.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThirdItemAdapter$MyHolder_ViewBinding implements Unbinder {
  private ThirdItemAdapter.MyHolder target;

  /**
   * Each lookup throws, with the quoted field name in its message, if the id is absent from source
   * or the view found is not of the given class.
   */
  public ThirdItemAdapter$MyHolder_ViewBinding(ThirdItemAdapter.MyHolder target, View source) {
    this.target = target;

    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundedImageView.class);
    target.checkone = Utils.findRequiredViewAsType(source, R.id.checkone, "field 'checkone'", CheckBox.class); target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class); target.good_money = Utils.findRequiredViewAsType(source, R.id.good_money, "field 'good_money'", TextView.class); target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class); target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class); target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", ImageView.class); target.img_convert = Utils.findRequiredViewAsType(source, R.id.img_convert, "field 'img_convert'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdItemAdapter.MyHolder target = this.target;
    // A second unbind on the same object throws here, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_img = null;
    target.checkone = null; target.good_name = null; target.good_money = null; target.jian = null; target.tv_number = null; target.jia = null; target.img_convert = null;
  }
}
