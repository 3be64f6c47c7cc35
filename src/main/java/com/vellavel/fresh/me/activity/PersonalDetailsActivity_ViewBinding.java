/*
 * Connects PersonalDetailsActivity's fields and clicks to its layout: it finds each view by id,
 * stores it in the activity's field, and sends clicks on four views to target.onClick. The
 * listener views are kept so that unbind can detach them and clear every field.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

//个人信息
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private PersonalDetailsActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewHead;
    private View viewNickname;
    private View viewChained;
    private View viewUpload;

    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
        // Lookups search the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the view is missing or has
        // another type.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
        target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        viewNickname = view;
        // The debouncing listener ignores further clicks until the main thread resets it, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chained, "field 'tv_chained' and method 'onClick'");
        target.tv_chained = Utils.castView(view, R.id.tv_chained, "field 'tv_chained'", TextView.class);
        viewChained = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        // ll_head gets only a click listener and no field, because the activity declares none for
        // it.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDetailsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_nickname = null;
        target.tv_mobile = null;
        target.tv_chained = null;
        target.civ_head = null;

        // Clearing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewChained.setOnClickListener(null);
        viewChained = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
