/*
 * Binds the four view fields of NominateAdapter.NormalHolder to views looked up by id in the row
 * view, and sets them back to null on unbind.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NominateAdapter$NormalHolder_ViewBinding implements Unbinder {
  private NominateAdapter.NormalHolder target;

  /**
   * ButterKnife.bind(this, itemView) in the holder's constructor creates this binding. Each lookup
   * throws if the id is absent from source or the view has another type, and the quoted field name
   * is used in that error.
   */
  public NominateAdapter$NormalHolder_ViewBinding(NominateAdapter.NormalHolder target, View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NominateAdapter.NormalHolder target = this.target;
    // unbind works only once. A second call finds target null and throws, because the reference is
    // dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_time = null;
  }
}
