package com.vellavel.fresh.home.fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.home.activity.SpecialOfferActivity;
import com.vellavel.fresh.manager.UserManager;

/**
 * The "特价爆款" tab of SpecialOfferActivity: the same paged grid and add-to-cart as TodayAreFragment,
 * filled from the special-offer call (type 0; FreeFoodFragment's tab is type 1) and reporting cart
 * changes to SpecialOfferActivity.
 */
public class FridayMemberFragment extends TodayAreFragment {

    @Override
    protected String getListUrl(int pageNo) {
        return "https://api.shop.example/api/m.api?_gp=integral&_mt=goodValuePageInsert&pageSize=10&type=0&pageNo=" + pageNo + "&storageId=" + UserManager.getInstance().getwId();
    }

    @Override
    protected JSONArray getItems(JSONObject data) {
        return data.getJSONObject("specialHotSalePage").getJSONArray("items");
    }

    @Override
    protected void getCartData() {
        ((SpecialOfferActivity) getActivity()).getCartData();
    }
}
