/*
 * Looks up SnapActivity's tab layout, pager and title bar under the given root and assigns them to
 * its fields; unbind nulls them again.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class SnapActivity_ViewBinding implements Unbinder {
    private SnapActivity target;

    public SnapActivity_ViewBinding(SnapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SnapActivity_ViewBinding(SnapActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds a view of another type, so a layout
        // mismatch fails at bind time rather than later.
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        SnapActivity target = this.target;
        // A repeated unbind fails fast instead of nulling fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;
        target.titleBarView = null;
    }
}
