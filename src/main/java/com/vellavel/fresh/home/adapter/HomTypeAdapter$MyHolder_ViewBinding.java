/*
 * Assigns the two row views of a HomTypeAdapter.MyHolder and clears them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class HomTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomTypeAdapter.MyHolder target;

  @UiThread
  public HomTypeAdapter$MyHolder_ViewBinding(HomTypeAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // riv_icon is looked up as a plain ImageView. A missing id or another view type throws an
    // exception that names the field.
    target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomTypeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.riv_icon = null;
  }
}
