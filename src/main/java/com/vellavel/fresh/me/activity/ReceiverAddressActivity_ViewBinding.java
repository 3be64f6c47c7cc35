/*
 * Finds the four views ReceiverAddressActivity needs by id, assigns them to its fields, and nulls
 * them again on unbind.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class ReceiverAddressActivity_ViewBinding implements Unbinder {
  private ReceiverAddressActivity target;

  public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
  }

  @Override
  public void unbind() {
    ReceiverAddressActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.rl_pj = null;
    target.btn_upload = null;
  }
}
