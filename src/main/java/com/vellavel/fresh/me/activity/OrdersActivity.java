/*
 * Shows the user's orders as five tabbed pages, each one a fragment, in a ViewPager joined to a
 * sliding tab strip. The intent's title extra picks the page shown first. Whenever a page is
 * selected, refreshData looks up that page's fragment by its title and asks it to refresh. The
 * titles given in init and the case labels in refreshData must match exactly for this to work.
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
import com.vellavel.fresh.me.fragment.AllOrdersFragment;
import com.vellavel.fresh.me.fragment.AppraiseFragment;
import com.vellavel.fresh.me.fragment.ObligationFragment;
import com.vellavel.fresh.me.fragment.ReceivingFragment;
import com.vellavel.fresh.me.fragment.RefundSaleFragment;
import com.telmerix.titlebar.view.TitleBarView;

public class OrdersActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Holds the five fragments together with their titles, in the order they are added.
     */
    SlidingPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentManager manager = getSupportFragmentManager();
        adapter = new SlidingPageAdapter(manager);
        // Page order sets the positions that the title switch below relies on: index 0 through 4,
        // in the order added.
        adapter.addFragment(new AllOrdersFragment(), "全部订单");
        adapter.addFragment(new ObligationFragment(), "待付款");
        adapter.addFragment(new ReceivingFragment(), "待收货");
        adapter.addFragment(new AppraiseFragment(), "待评价");
        adapter.addFragment(new RefundSaleFragment(), "退款/售后");
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every page change, including the one made by setCurrentItem in init.
                refreshData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ctl.setViewPager(vp);
        // Only the first tab's title is drawn bold, whichever page opens first.
        ctl.getTitleView(0).getPaint().setFakeBoldText(true);
        String title = getIntent().getExtras().getString("title");

        // A title extra that matches none of the cases leaves the pager on page 0.
        switch (title) {
            case "全部订单":
                vp.setCurrentItem(0);
                break;
            case "待付款":
                vp.setCurrentItem(1);
                break;
            case "待收货":
                vp.setCurrentItem(2);
                break;
            case "待评价":
                vp.setCurrentItem(3);
                break;
            case "退款/售后":
                vp.setCurrentItem(4);
                break;
        }
    }

    private void refreshData(int position) {
        // A page whose view doesn't exist yet (the title extra selects it before the first layout)
        // loads its first page itself when the view is made.
        if (adapter.getItem(position).getView() == null) return;
        // The fragment is cast by its title, so each title must stay paired with its fragment
        // class; a title with no matching case does nothing.
        switch (adapter.getPageTitle(position).toString()) {
            case "全部订单":
                ((AllOrdersFragment) adapter.getItem(position)).refresh();
                break;
            case "待付款":
                ((ObligationFragment) adapter.getItem(position)).refresh();
                break;
            case "待收货":
                ((ReceivingFragment) adapter.getItem(position)).refresh();
                break;
            case "待评价":
                ((AppraiseFragment) adapter.getItem(position)).refresh();
                break;

            case "退款/售后":
                ((RefundSaleFragment) adapter.getItem(position)).refresh();
                break;
        }
    }


    public void refresh() {

    }
}
