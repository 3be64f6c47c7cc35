/*
 * Fills EvaluateAllActivity's title bar, recycler view, empty-state layout and count text from its
 * view tree, and unbind nulls them again. Binding throws if any id is missing or has the wrong
 * view class. A second unbind throws as well.
 */
package com.vellavel.fresh.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class EvaluateAllActivity_ViewBinding implements Unbinder {
    private EvaluateAllActivity target;

    public EvaluateAllActivity_ViewBinding(EvaluateAllActivity evaluateAllActivity) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view.
        this(evaluateAllActivity, evaluateAllActivity.getWindow().getDecorView());
    }

    public EvaluateAllActivity_ViewBinding(EvaluateAllActivity evaluateAllActivity, View view) {
        this.target = evaluateAllActivity;
        // Each lookup is required and type-checked. The description string names the field in the
        // exception raised when an id is missing or has the wrong class.
        evaluateAllActivity.titleBarView = Utils.findRequiredViewAsType(view, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        evaluateAllActivity.xrv = Utils.findRequiredViewAsType(view, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        evaluateAllActivity.rl_pj = Utils.findRequiredViewAsType(view, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
        evaluateAllActivity.tv_13 = Utils.findRequiredViewAsType(view, R.id.tv_13, "field 'tv_13'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EvaluateAllActivity evaluateAllActivity = this.target;
        // A null target means the bindings were already cleared, so the call falls through to the
        // exception.
        if (evaluateAllActivity != null) {
            // The target is dropped first, so any further call takes the exception path.
            this.target = null;
            evaluateAllActivity.titleBarView = null;
            evaluateAllActivity.xrv = null;
            evaluateAllActivity.rl_pj = null;
            evaluateAllActivity.tv_13 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
