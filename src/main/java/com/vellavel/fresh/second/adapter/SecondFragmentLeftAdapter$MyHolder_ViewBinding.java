/*
 * Looks up the tab row's background layout, name text and indicator image by id and stores them in
 * a SecondFragmentLeftAdapter.MyHolder. unbind sets them to null again. A missing id or a wrong
 * view type makes the constructor throw.
 */
package com.vellavel.fresh.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class SecondFragmentLeftAdapter$MyHolder_ViewBinding implements Unbinder {
  private SecondFragmentLeftAdapter.MyHolder target;

  public SecondFragmentLeftAdapter$MyHolder_ViewBinding(SecondFragmentLeftAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_show_hidden = Utils.findRequiredViewAsType(source, R.id.img_show_hidden, "field 'img_show_hidden'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondFragmentLeftAdapter.MyHolder target = this.target;
    // Only one unbind is allowed, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bg = null;
    target.tv_name = null;
    target.img_show_hidden = null;
  }
}
