/*
 * Looks up the title bar, the item list and the ten detail labels of the order screen by id,
 * stores them into the activity's fields, and nulls each of them on unbind. Every lookup is
 * required, so the layout must contain all twelve ids with matching view classes. Once unbind has
 * run, the binding refuses a second call.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no root passed, the search runs over the window's decor view, so setContentView must
    // come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each call throws, naming the field in its message, if the id is absent from the tree or the
    // view is not of the requested class; later lookups do not run.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_orders_time, "field 'tv_orders_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared means any repeated unbind fails at the
    // check above.
    this.target = null;

    // Nulling every field stops the activity from holding on to its views; any code reading these
    // fields after unbind sees null.
    target.titleBarView = null;
    target.rv = null;
    target.tv_status = null;
    target.tv_address = null;
    target.tv_freight = null;
    target.tv_sum = null;
    target.tv_site = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_order = null;
    target.tv_info = null;
    target.tv_orders_time = null;
  }
}
