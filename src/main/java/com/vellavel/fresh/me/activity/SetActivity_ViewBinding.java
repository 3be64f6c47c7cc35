/*
 * Connects the settings screen's title bar field and four clickable rows to SetActivity. Each
 * row's click goes through a debounced listener to SetActivity.onClick, which dispatches on the
 * view id. The row views are kept in fields so unbind can detach their listeners and drop every
 * reference to the activity's views.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Held only so unbind can remove the listeners set here; the activity has no fields for these
     * rows.
     */
    private View viewUserAgreement;
    private View viewPrivacyPolicy;
    private View viewLogOut;
    private View viewRegard;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it.
     */
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
        viewUserAgreement = view;
        // The debouncing listener filters out rapid repeat taps before forwarding the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
        viewLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_regard, "method 'onClick'");
        viewRegard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Throws on a second call, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;

        // Removing listeners breaks the link from each view back to the activity, so a view that
        // outlives the activity does not keep it reachable.
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewLogOut.setOnClickListener(null);
        viewLogOut = null;
        viewRegard.setOnClickListener(null);
        viewRegard = null;
    }
}
