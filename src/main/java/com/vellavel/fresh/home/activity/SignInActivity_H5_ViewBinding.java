/*
 * Assigns SignInActivity_H5's title bar and web container from the given view, or from the
 * window's decor view when only the activity is passed. unbind sets both fields to null and throws
 * if called a second time.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class SignInActivity_H5_ViewBinding implements Unbinder {
  private SignInActivity_H5 target;

  public SignInActivity_H5_ViewBinding(SignInActivity_H5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_H5_ViewBinding(SignInActivity_H5 target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or belongs to a view
    // of another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity_H5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.web = null;
  }
}
