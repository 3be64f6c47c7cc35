/*
 * Binds the four views of one information list row into an InformationActivityAdapter.MyHolder and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding and runs the constructor; unbind then nulls the same fields once.
 */
package com.vellavel.fresh.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class InformationActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  private InformationActivityAdapter.MyHolder target;

  @UiThread
  public InformationActivityAdapter$MyHolder_ViewBinding(InformationActivityAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name appears in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_new_news = Utils.findRequiredViewAsType(source, R.id.tv_new_news, "field 'tv_new_news'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivityAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_new_news = null;
    target.ll_bg = null;
  }
}
