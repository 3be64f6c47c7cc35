/*
 * Binds DeliveryTimeActivity_H5's title bar and web container from a view tree and clears both on
 * unbind. The one-argument constructor takes the activity window's decor view as the source, so it
 * must run after the layout is set.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class DeliveryTimeActivity_H5_ViewBinding implements Unbinder {
  private DeliveryTimeActivity_H5 target;

  public DeliveryTimeActivity_H5_ViewBinding(DeliveryTimeActivity_H5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryTimeActivity_H5_ViewBinding(DeliveryTimeActivity_H5 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryTimeActivity_H5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.web = null;
  }
}
