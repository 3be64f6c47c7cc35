/*
 * Binds SeckillAdapter.NormalHolder's eight views (image, name, three price texts, the action
 * button, progress bar and percentage text) by id, and clears them all on unbind.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.CustomizedProgressBar;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class SeckillAdapter$NormalHolder_ViewBinding implements Unbinder {
  private SeckillAdapter.NormalHolder target;

  /**
   * ButterKnife.bind in the holder constructor builds this binding. Every id must exist in
   * item_seckill with the stated class, or the lookup throws and names the quoted field. For
   * example, progress must be a CustomizedProgressBar and riv a RoundedRatioImageView.
   */
  public SeckillAdapter$NormalHolder_ViewBinding(SeckillAdapter.NormalHolder target, View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedRatioImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.rv_jjhf_price = Utils.findRequiredViewAsType(source, R.id.rv_jjhf_price, "field 'rv_jjhf_price'", TextView.class);
    target.tv_msj = Utils.findRequiredViewAsType(source, R.id.tv_msj, "field 'tv_msj'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CustomizedProgressBar.class);
    target.tv_data_integrity = Utils.findRequiredViewAsType(source, R.id.tv_data_integrity, "field 'tv_data_integrity'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillAdapter.NormalHolder target = this.target;
    // unbind may run only once. The target reference is dropped before the eight fields are
    // nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tv_name = null;
    target.tv_original_price = null;
    target.rv_jjhf_price = null;
    target.tv_msj = null;
    target.tv_add = null;
    target.progress = null;
    target.tv_data_integrity = null;
  }
}
