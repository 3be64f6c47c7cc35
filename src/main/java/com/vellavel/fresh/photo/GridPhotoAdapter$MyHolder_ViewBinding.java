/*
 * Binds a grid photo cell's two views to the holder's fields when constructed and nulls them again
 * on unbind; each lookup throws if its id is missing from the cell layout.
 */
package com.vellavel.fresh.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GridPhotoAdapter$MyHolder_ViewBinding implements Unbinder {
    private GridPhotoAdapter.MyHolder target;

    public GridPhotoAdapter$MyHolder_ViewBinding(GridPhotoAdapter.MyHolder target, View source) {
        this.target = target;

        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridPhotoAdapter.MyHolder target = this.target;
        // Clearing target first makes any second unbind call fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.iv_delete = null;
    }
}
