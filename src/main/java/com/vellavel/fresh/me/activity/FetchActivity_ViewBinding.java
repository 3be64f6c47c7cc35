/*
 * Binds FetchActivity's title bar, amount field and confirm button, and routes clicks on bt_ok and
 * tv_all to the activity's onClick. The clicked views are kept here so unbind can detach their
 * listeners; unbind then nulls every field and may run only once.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class FetchActivity_ViewBinding implements Unbinder {
  private FetchActivity target;

  /**
   * Kept so unbind can remove the listeners; tv_all has no field on the activity, so this is its
   * only reference here.
   */
  private View btOkClickView;
  private View tvAllClickView;

  public FetchActivity_ViewBinding(FetchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FetchActivity_ViewBinding(final FetchActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    View view;
    // One lookup serves both the field and the click wiring, and the description names both uses
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    btOkClickView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not reach onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FetchActivity target = this.target;
    // A second unbind throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_number = null;
    target.bt_ok = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
  }
}
