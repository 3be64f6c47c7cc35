/*
 * Binds UserWithdrawalActivity's fields to its layout and sends taps on the "all" text and the
 * confirm button to the activity's onClick(View). The constructor finds each required view under
 * the root and keeps the two clickable views. unbind uses those to detach the listeners, and it
 * also nulls the activity's fields. A second unbind throws IllegalStateException.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

public class UserWithdrawalActivity_ViewBinding implements Unbinder {
    private UserWithdrawalActivity target;

    /**
     * The two views with click listeners, kept only so unbind can remove them.
     */
    private View view2131297226;

    private View view2131296443;

    /**
     * Uses the decor view as root, so the content view must be set first; the activity calls
     * ButterKnife.bind right after setContentView.
     */
    public UserWithdrawalActivity_ViewBinding(UserWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserWithdrawalActivity_ViewBinding(final UserWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view2131297226 = view;
        // Both taps reach the same onClick, which chooses its action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
        target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler is a required view too, so a layout without this id fails here when
        // binding.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        UserWithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.titleBarView = null;
        target.tv_money = null;
        target.tv_all = null;
        target.et_number = null;
        target.bt_ok = null;
        target.xrv = null;

        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
    }
}
