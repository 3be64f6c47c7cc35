/*
 * Static screen that shows activity_in_regard with a title bar whose left button closes it;
 * nothing is loaded.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.telmerix.titlebar.view.TitleBarView;

public class InRegardActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_regard);
        // Binding must follow setContentView, because the lookup needs the inflated layout, and
        // must precede init, which uses titleBarView.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
