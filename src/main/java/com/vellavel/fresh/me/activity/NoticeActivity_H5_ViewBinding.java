/*
 * Finds the title bar and the web container by id, stores them into the activity's fields, and
 * nulls them on unbind. A second unbind call throws instead of clearing twice.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class NoticeActivity_H5_ViewBinding implements Unbinder {
  private NoticeActivity_H5 target;

  @UiThread
  public NoticeActivity_H5_ViewBinding(NoticeActivity_H5 target) {
    // The decor view is the search root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_H5_ViewBinding(NoticeActivity_H5 target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity_H5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.titleBarView = null;
    target.web = null;
  }
}
