/*
 * Shows goods from the bestSellersPageInsert list in a two-column grid, ten per page, for the
 * storage held by UserManager. Pull-to-refresh reloads page 1 and load-more advances pageNo, and
 * both go through getData, which parses the array returned by getItems into FridayMemberDayInfo
 * beans. Tapping an item opens its details. Tapping tv_buy stores the row's SKU in skuId and adds
 * it to the cart, and on success getCartData asks SpecialDiscountActivity to refresh its badge.
 * getListUrl, getItems and getCartData are protected, so a subclass can change the endpoint, the
 * array read and the badge refresh.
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
import com.vellavel.fresh.home.adapter.FridayMemberAdapter;
import com.vellavel.fresh.home.bean.FridayMemberDayInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class TodayAreFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Placeholder that is shown when page 1 comes back empty and hidden again once rows arrive.
     */
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    FridayMemberAdapter adapter;
    /**
     * Shared between the click listener and getImmediatelyData, so it must be set before the
     * add-to-cart request is built.
     */
    String skuId;//商品skuId
    private int pageNo = 1;//分页加载当前页

    StringCallback stringCallBack;
    StringCallback immediatelyCallBack;//加入购物车
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only inflation and binding are guarded here; the grid setup, init and the page-1 load
        // run on every onCreateView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_friday_member, container, false);
            ButterKnife.bind(this, rootView);
        }
        initRecyclerViewWithGrid(xrv, 2);
        init();
        getData();
        return rootView;
    }

    public void init() {
        adapter = new FridayMemberAdapter(context);
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                FridayMemberDayInfo item = adapter.getItem(position - 1);
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getSpuId());
                bundle.putString("skuId", item.getSkuId());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick( View view, int position, int type) {
                // skuId is updated for a click on any child view, before the switch checks which
                // view was clicked.
                FridayMemberDayInfo item = adapter.getItem(position);
                skuId=item.getSkuId();
               switch (view.getId()){
                   case R.id.tv_buy:
                      getImmediatelyData();
                       break;

               }

            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response clear the adapter before adding rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and stays advanced if that page is empty;
                // a failed request steps it back.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    /**
     * Posts the request for the current pageNo with a callback built only once.
     */
    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess( Response<String> response) {
                    // Ends the loading state before parsing, so the early returns below still stop
                    // the spinner.
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    LogUtil.e(tag, "==========今日疯抢==========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) return;
                    // A data object that is null or empty returns before the clear, so the rows
                    // already shown stay.
                    if(ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) return;
                    // The items array is turned back into JSON text so that it can be parsed into
                    // beans below.
                    String itemsJson = getItems(jsonObject.getJSONObject("data")).toJSONString();

                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<FridayMemberDayInfo> fridayMemberDayInfoList = JSON.parseArray(itemsJson, FridayMemberDayInfo.class);
                    // An empty later page only shows a toast, while an empty page 1 shows the
                    // rl_pj placeholder over the cleared list.
                    if (ListUtil.isEmpty(fridayMemberDayInfoList)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Rows exist again, so the placeholder from an earlier empty page 1 is hidden.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(fridayMemberDayInfoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // A failed load-more returns to the previous page, so scrolling again retries
                    // the same page.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        String url = getListUrl(pageNo);
        // Sent as a POST, with every parameter carried in the query string.
        OkGo.<String>post(url).
                tag(this).
                execute(stringCallBack);
    }

    /**
     * The list call of this tab for one page.
     */
    protected String getListUrl(int pageNo) {
        // Ten items per page with type 0, for the storage held by UserManager.
        return "https://api.shop.example/api/" + "m.api?_gp=integral&_mt=bestSellersPageInsert&pageSize=10&type=0&pageNo=" + pageNo+"&storageId="+ UserManager.getInstance().getwId();
    }

    /**
     * The page's goods in the answer's data.
     */
    protected JSONArray getItems(JSONObject data) {
        // Default source of the goods array: the "items" field of the response's data.
        return data.getJSONArray("items");
    }

    /**
     * Refreshes the cart badge of the hosting activity.
     */
    protected void getCartData() {
        ((SpecialDiscountActivity) getActivity()).getCartData();
    }

    /**
     * Adds one unit of the SKU held in skuId to the cart, so a tv_buy click must have set that
     * field first.
     */
    public  void getImmediatelyData(){
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess( Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,"==========即时达加入购物车===========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult reports the response as handled, neither the badge refresh nor
                    // the toast runs.
                    if (onResult(jsonObject)) return;
                    getCartData();
                    ToastUtils.show("加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Quantity is fixed at 1, and the activity, coupon and group-shop ids are sent as 0.
        String url = "https://api.shop.example/api/" + "m.api?_gp=cart&_mt=addCartItemInsert&num=" + 1 + "&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId+"&storageId="+ UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url).
                tag(this).
                execute(immediatelyCallBack);
    }
}
