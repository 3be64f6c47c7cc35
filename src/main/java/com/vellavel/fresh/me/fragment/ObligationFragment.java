package com.vellavel.fresh.me.fragment;

import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.adapter.ObligationFragmentAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;

/**
 * The "待付款" tab of OrdersActivity: the orders of status 10, each with the cancel and pay actions
 * AllOrdersFragment offers for them.
 */
public class ObligationFragment extends AllOrdersFragment {

    @Override
    protected BaseRecyclerViewAdapter<AllOrdersInfo, ?> newAdapter() {
        return new ObligationFragmentAdapter(context);
    }

    @Override
    protected String getStatus() {
        return "10";
    }
}
