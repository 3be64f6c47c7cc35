/*
 * Shows a two-column paged grid of hot-selling products for the user's storage: pull-to-refresh
 * restarts at page 1 and load-more requests the next page. Creating the view resets the page,
 * adapter and listeners, then requests page 1. Each response either replaces or extends the list,
 * and an empty first page reveals the rl_pj panel, which later items hide again. Tapping a product
 * opens its details. Its buy button stores the SKU in skuId and sends an add-to-cart request, and
 * on success the host activity reloads its cart.
 */
package com.vellavel.fresh.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.SpecialDiscountActivity;
import com.vellavel.fresh.home.adapter.FreeFoodAdapter;
import com.vellavel.fresh.home.bean.FridayMemberDayInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class ReadySaleFragment extends BaseFragment {

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    FreeFoodAdapter adapter;
    /**
     * Both callbacks are built on first use and reused for every later request.
     */
    StringCallback stringCallBack;
    StringCallback immediatelyCallBack;

    /**
     * 1-based: init and refresh reset it to 1, load-more raises it, and a failed request for a
     * later page lowers it by one.
     */
    private int pageNo = 1;
    /**
     * Written by each button tap just before getImmediatelyData reads it; this field is how that
     * method learns which SKU to add.
     */
    String skuId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is reused across view recreation, but the grid, adapter and request for
        // page 1 are set up again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_free_food, container, false);
            ButterKnife.bind(this, rootView);
        }
        initRecyclerViewWithGrid(xrv, 2);
        init();
        getData();
        return rootView;
    }

    public void init() {
        adapter = new FreeFoodAdapter(context);
        // Paired with the new adapter, so a recreated view reloads from page 1 rather than asking
        // for a later page into an empty list.
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Looks up the item one position below the click, so a tap reported at position 3
                // opens item 2.
                FridayMemberDayInfo fridayMemberDayInfo = adapter.getItem(position - 1);
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", fridayMemberDayInfo.getSpuId());
                bundle.putString("skuId", fridayMemberDayInfo.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int type) {
                // Any view click records the SKU, but only the buy button sends the request.
                FridayMemberDayInfo fridayMemberDayInfo = adapter.getItem(position);
                skuId = fridayMemberDayInfo.getSkuId();
                switch (v.getId()) {
                    case R.id.tv_buy:
                        getImmediatelyData();
                        break;
                }
            }
        });
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; it is rolled back after an
                // error, not after an empty result.
                pageNo++;
                getData();
            }
        });
    }

    private void getData(){
        if (stringCallBack == null){
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Completes loading first, so the indicator stops even when onResult or a
                    // missing data object ends the handler early.
                    xrv.autoComplete(pageNo);
                    String result = response.body();
                    LogUtil.e(tag,"==========热卖好货==========" + result);
                    JSONObject json = JSON.parseObject(result);
                    if (onResult(json))
                        return;
                    // A response without a data object returns before clearing, leaving the
                    // current list as it was.
                    if (ObjectUtils.isNullOrEmpty(json.getJSONObject("data")))
                        return;
                    JSONArray items = json.getJSONObject("data").getJSONArray("items");
                    String itemsJson = items.toJSONString();
                    if (pageNo == 1)
                        adapter.clear();
                    List<FridayMemberDayInfo> fridayMemberDayInfos = JSON.parseArray(itemsJson, FridayMemberDayInfo.class);
                    if (ListUtil.isEmpty(fridayMemberDayInfos)){
                        //上拉加载，数据为空
                        if (pageNo > 1){
                            ToastUtils.show(R.string.tip_nothing);
                        }else {
                            //显示评价
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Any non-empty page hides the empty-state panel again.
                    if (rl_pj.getVisibility() == View.VISIBLE)
                        rl_pj.setVisibility(View.GONE);
                    adapter.addDataList(fridayMemberDayInfos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Rolls back the step taken by load-more, so the next load-more asks for the
                    // same page again; for example, a failed request for page 3 leaves pageNo at
                    // 2. Page 1 is never lowered.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // Sent as a POST with its parameters in the URL, 10 items per page and type fixed at 1.
        String url = "https://api.fresh.example/api/m.api?_gp=integral&_mt=bestSellersPageInsert&pageSize=10&type=1&pageNo=" + pageNo + "&storageId=" + UserManager.getInstance().getwId();
        OkGo.<String>post(url)
                .tag(this)
                .execute(stringCallBack);
    }

    /**
     * Adds one unit of the SKU last stored by a button tap. The host must be a
     * SpecialDiscountActivity, because success casts to it to reload the cart.
     */
    public void getImmediatelyData(){
        if (immediatelyCallBack == null){
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag,"==========即时达加入购物车===========" + result);
                    JSONObject json = JSON.parseObject(result);
                    if (onResult(json))
                        return;
                    ((SpecialDiscountActivity) getActivity()).getCartData();
                    ToastUtils.show("加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.fresh.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag,"==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(immediatelyCallBack);
    }
}
