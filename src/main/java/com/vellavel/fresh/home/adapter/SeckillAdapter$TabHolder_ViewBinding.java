/*
 * Binds SeckillAdapter.TabHolder's single title view by id, and clears it on unbind.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class SeckillAdapter$TabHolder_ViewBinding implements Unbinder {
  private SeckillAdapter.TabHolder target;

  public SeckillAdapter$TabHolder_ViewBinding(SeckillAdapter.TabHolder target, View source) {
    this.target = target;

    // Throws if tv_tab_title is absent from the row view or is not a TextView.
    target.tv_tab_title = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tv_tab_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillAdapter.TabHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_title = null;
  }
}
