/*
 * Fills a SecondFragmentMoldAdapter.MyHolder with its image frame, name text and image, each
 * looked up by id. The constructor throws if a view is absent or of another type, and unbind
 * clears the fields.
 */
package com.vellavel.fresh.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class SecondFragmentMoldAdapter$MyHolder_ViewBinding implements Unbinder {
  private SecondFragmentMoldAdapter.MyHolder target;

  public SecondFragmentMoldAdapter$MyHolder_ViewBinding(SecondFragmentMoldAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondFragmentMoldAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_img = null;
    target.tv_name = null;
    target.img = null;
  }
}
