/*
 * Fills FruitsActivity_H5's title bar and web container fields from its view tree, and unbind
 * clears them. Binding throws if an id is missing or has the wrong view class, and a second unbind
 * throws.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class FruitsActivity_H5_ViewBinding implements Unbinder {
    private FruitsActivity_H5 target;

    public FruitsActivity_H5_ViewBinding(FruitsActivity_H5 fruitsActivity_H5) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(fruitsActivity_H5, fruitsActivity_H5.getWindow().getDecorView());
    }

    public FruitsActivity_H5_ViewBinding(FruitsActivity_H5 fruitsActivity_H5, View view) {
        this.target = fruitsActivity_H5;
        // Both lookups are required. The web container must be a LinearLayout, because the
        // activity places the web view into it with LinearLayout parameters.
        fruitsActivity_H5.titleBarView = Utils.findRequiredViewAsType(view, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        fruitsActivity_H5.web = Utils.findRequiredViewAsType(view, R.id.web, "field 'web'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FruitsActivity_H5 fruitsActivity_H5 = this.target;
        // A null target means unbind already ran, so the call goes to the exception below.
        if (fruitsActivity_H5 != null) {
            // The target is cleared before the fields, so a repeated call always reaches the
            // exception.
            this.target = null;
            fruitsActivity_H5.titleBarView = null;
            fruitsActivity_H5.web = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
