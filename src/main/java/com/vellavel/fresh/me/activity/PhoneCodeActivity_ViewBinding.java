/*
 * Connects the views of PhoneCodeActivity to its fields by id and sends titleBarView clicks to
 * onClick through a debouncing listener; unbind later clears those fields and removes the
 * listener.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.PhoneCodeView;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131297177;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Looks the views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw; the quoted text names
    // the field in the error.
    target.pcv = Utils.findRequiredViewAsType(source, R.id.pcv, "field 'pcv'", PhoneCodeView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcv = null;
    target.tv_phone = null;
    target.tv_time = null;

    view2131297177.setOnClickListener(null);
    view2131297177 = null;
  }
}
