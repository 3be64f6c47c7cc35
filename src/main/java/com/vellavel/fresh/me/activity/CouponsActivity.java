/*
 * Shows the user's coupons in three swipeable tabs: unused, used and expired. init adds the
 * fragments to a SlidingPageAdapter in tab order and sets the adapter on the ViewPager. It then
 * links the SlidingTabLayout to the ViewPager, which builds the tab titles. The title bar's back
 * arrow finishes the screen.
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
import com.vellavel.fresh.me.fragment.HasCouponsFragment;
import com.vellavel.fresh.me.fragment.OutCouponsFragment;
import com.vellavel.fresh.me.fragment.UnusedCouponsFragment;
import com.telmerix.titlebar.view.TitleBarView;

/**
 * 我的页面-优惠券
 */

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.ctl)
    SlidingTabLayout ctl; // 选项卡

    @BindView(R.id.vp) ViewPager vp;

    // Adapter
    SlidingPageAdapter adapter; // 分页适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager fragmentManager= getSupportFragmentManager();
        adapter = new SlidingPageAdapter(fragmentManager) ;
        // The order of the addFragment calls fixes the tab order, so index 0 is the unused tab.
        adapter.addFragment(new HasCouponsFragment(),"未使用");
        adapter.addFragment(new OutCouponsFragment(),"已使用");
        adapter.addFragment(new UnusedCouponsFragment(),"已失效");
        vp.setAdapter(adapter);
        // setViewPager builds the tabs from the adapter's titles, so it must follow setAdapter,
        // and getTitleView(0) works only after it.
        ctl.setViewPager(vp);
        // Only tab 0's title is made bold, once; nothing here moves the bold style when another
        // tab is selected.
        ctl.getTitleView(0).getPaint().setFakeBoldText(true);
    }
}
