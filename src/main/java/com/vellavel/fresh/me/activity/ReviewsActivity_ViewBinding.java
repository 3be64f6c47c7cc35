/*
 * Binds the reviews screen's title bar and XRecyclerView into ReviewsActivity's fields from its
 * view tree, and clears those fields again on unbind.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class ReviewsActivity_ViewBinding implements Unbinder {
    private ReviewsActivity target;

    /**
     * Searches from the window's decor view, so it must run after setContentView or the required
     * lookups throw.
     */
    public ReviewsActivity_ViewBinding(ReviewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReviewsActivity_ViewBinding(ReviewsActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ReviewsActivity target = this.target;
        // A second unbind fails here instead of silently running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
    }
}
