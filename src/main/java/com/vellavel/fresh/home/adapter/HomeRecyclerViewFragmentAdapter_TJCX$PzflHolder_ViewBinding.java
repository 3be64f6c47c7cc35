/*
 * Wires the four slots of a PzflHolder from the row view into the holder and releases them on
 * unbind. Each slot is an image, a title and a clickable container. Fields are filled in slot
 * order 1 to 4 and cleared in the same order.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRecyclerViewFragmentAdapter_TJCX$PzflHolder_ViewBinding implements Unbinder {
  private HomeRecyclerViewFragmentAdapter_TJCX.PzflHolder target;

  public HomeRecyclerViewFragmentAdapter_TJCX$PzflHolder_ViewBinding(
      HomeRecyclerViewFragmentAdapter_TJCX.PzflHolder target, View source) {
    this.target = target;

    // All twelve ids must exist in the inflated layout with the matching types, or construction
    // fails before the holder can be used. Slot n uses the ids civ_n, tv_name_n and ll_n.
    target.civ_1 = Utils.findRequiredViewAsType(source, R.id.civ_1, "field 'civ_1'", CircleImageView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.civ_2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ_2'", CircleImageView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.civ_3 = Utils.findRequiredViewAsType(source, R.id.civ_3, "field 'civ_3'", CircleImageView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.civ_4 = Utils.findRequiredViewAsType(source, R.id.civ_4, "field 'civ_4'", CircleImageView.class);
    target.tv_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tv_name_4'", TextView.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecyclerViewFragmentAdapter_TJCX.PzflHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing a
    // holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so the holder holds no view references until
    // it is bound again through a new lookup.
    target.civ_1 = null;
    target.tv_name_1 = null;
    target.ll_1 = null;
    target.civ_2 = null;
    target.tv_name_2 = null;
    target.ll_2 = null;
    target.civ_3 = null;
    target.tv_name_3 = null;
    target.ll_3 = null;
    target.civ_4 = null;
    target.tv_name_4 = null;
    target.ll_4 = null;
  }
}
