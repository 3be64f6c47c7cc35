/*
 * Connects SearchActivity's annotated fields and click handler to views under a root view, and
 * undoes this on unbind. Each lookup is required, so a missing id throws with the quoted
 * description in its message. The three clickable views are kept in fields of their own so unbind
 * can detach their listeners after the activity's fields are nulled.
 */
package com.vellavel.fresh.second.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.telmerix.titlebar.view.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View tvSearchView;
    private View imgSearchView;
    private View imgDeleteView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window's decor view holds the bound layout only once setContentView has run, which
        // is why the activity binds after it.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        View view;
        // These views are both a field and a click target, so they are found untyped first, then
        // cast, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        // Debouncing ignores further clicks, on any such listener, until the main thread
        // re-enables clicking, then forwards the click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClick'");
        target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest makes a repeated unbind fail at the check above.
        this.target = null;

        target.titleBarView = null;
        target.editText = null;
        target.tv_search = null;
        target.img_search = null;
        target.img_delete = null;
        target.id_flowlayout = null;
        target.ll_1 = null;

        // Detaching the listeners stops a later tap from calling onClick on an activity whose view
        // fields are now null.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
