/*
 * Shows HasSnapFragment, OutSnapFragment and UnusedSnapFragment as pages of a ViewPager under a
 * SlidingTabLayout header, and closes from the title bar's left action. Pages and tab titles go
 * into one SlidingPageAdapter, so the order they are added in sets both tab position and page
 * index.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.home.adapter.SlidingPageAdapter;
import com.vellavel.fresh.me.fragment.HasSnapFragment;
import com.vellavel.fresh.me.fragment.OutSnapFragment;
import com.vellavel.fresh.me.fragment.UnusedSnapFragment;
import com.telmerix.titlebar.view.TitleBarView;

//劵包
public class SnapActivity extends BaseActivity {



    @BindView(R.id.ctl)
    SlidingTabLayout ctl;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    SlidingPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        adapter = new SlidingPageAdapter(fm);

        adapter.addFragment(new HasSnapFragment(), "未使用");
        adapter.addFragment(new OutSnapFragment(), "已使用");
        adapter.addFragment(new UnusedSnapFragment(), "已失效");

        // The adapter must be set on vp before setViewPager, because the tab layout builds its
        // tabs from the pager's adapter and rejects a pager without one.
        vp.setAdapter(adapter);
        ctl.setViewPager(vp);
        // Only tab 0 is bolded, and only after setViewPager has created the title views;
        // getTitleView(0) needs at least one page.
        ctl.getTitleView(0).getPaint().setFakeBoldText(true);         // 加粗
    }
}
