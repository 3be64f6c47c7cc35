/*
 * Binds the views of a TeamActivity layout to the activity's fields, and sends taps on the check
 * box, the three rounded images and the upload button to the activity's one onClick(View) method.
 * The constructor looks up every view under the given root and keeps each clickable view in a
 * private field. unbind later nulls the activity's fields and removes those listeners. Each
 * instance can be unbound once; a second unbind throws IllegalStateException.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.titlebar.view.TitleBarView;

public class TeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private TeamActivity target;

    /**
     * Views that got click listeners, kept only so unbind can remove the listeners; the names are
     * used as they stand.
     */
    private View view2131296382;

    private View view2131296906;

    private View view2131296908;

    private View view2131296907;

    private View view2131296462;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups fail.
     */
    public TeamActivity_ViewBinding(TeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamActivity_ViewBinding(final TeamActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        // Looked up as a plain View first so that one reference serves the typed field, the
        // listener and the stored field; the description string goes into the exception if the id
        // is missing or the cast fails.
        view = Utils.findRequiredView(source, R.id.cbx, "field 'cbx' and method 'onClick'");
        target.cbx = Utils.castView(view, R.id.cbx, "field 'cbx'", CheckBox.class);
        view2131296382 = view;
        // DebouncingOnClickListener suppresses quick repeat taps, so a fast double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_profession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'et_profession'", EditText.class);
        view = Utils.findRequiredView(source, R.id.riv_front, "field 'riv_front' and method 'onClick'");
        target.riv_front = Utils.castView(view, R.id.riv_front, "field 'riv_front'", RoundedImageView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_verso, "field 'riv_verso' and method 'onClick'");
        target.riv_verso = Utils.castView(view, R.id.riv_verso, "field 'riv_verso'", RoundedImageView.class);
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_wx, "field 'riv_wx' and method 'onClick'");
        target.riv_wx = Utils.castView(view, R.id.riv_wx, "field 'riv_wx'", RoundedImageView.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_upload has no field in the activity; only its listener is attached, and the view is
        // kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target before any other work, so a second call throws before touching
        // any views.
        TeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.cbx = null;
        target.ll_wx = null;
        target.view = null;
        target.et_name = null;
        target.et_id = null;
        target.et_address = null;
        target.et_profession = null;
        target.riv_front = null;
        target.riv_verso = null;
        target.riv_wx = null;

        // Listeners are removed through the stored views, not through the activity, because the
        // activity's fields were already nulled above.
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
    }
}
