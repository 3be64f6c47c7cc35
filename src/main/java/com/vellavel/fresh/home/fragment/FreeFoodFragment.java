/*
 * Shows a paged two-column grid of products that it loads by POST, and it lets the user open a
 * product or add one unit of it to the cart. The current page is kept in pageNo: a pull-to-refresh
 * sets it to 1, a load-more adds one, and an error rolls that increment back. Each response is
 * read from data.specialHotSalePage.items into FridayMemberDayInfo objects. Page 1 replaces the
 * adapter's contents and later pages are appended. An empty first page shows the rl_pj
 * placeholder. A buy tap first stores the item's skuId in a field, then sends a GET that reads
 * that field and, on success, asks the hosting SpecialOfferActivity to reload its cart.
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
import com.vellavel.fresh.home.activity.SpecialOfferActivity;
import com.vellavel.fresh.home.adapter.FreeFoodAdapter;
import com.vellavel.fresh.home.bean.FridayMemberDayInfo;
import com.vellavel.fresh.manager.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class FreeFoodFragment extends BaseFragment {

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    FreeFoodAdapter adapter;

    private int pageNo = 1;

    public FreeFoodFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate and bind only the first time; later calls reuse rootView. The grid, the adapter
        // and a request for page 1 are still set up again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_free_food, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Lays the list out as a grid with two columns.
        initRecyclerViewWithGrid(xrv, 2);
        init();
        getData();
        return rootView;
    }

    public void init() {

        // A new adapter is made on every call, so a recreated view starts empty at page 1 instead
        // of keeping earlier items.
        adapter = new FreeFoodAdapter(context);
        pageNo = 1;
        xrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.e(tag,"===============wz==========="+(position-1));
                // The reported position is lowered by one before the lookup, so position 1 reads
                // adapter item 0.
                FridayMemberDayInfo info = adapter.getItem(position - 1);
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getSpuId());
                bundle.putString("skuId", info.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                FridayMemberDayInfo info = adapter.getItem(position);
                // getImmediatelyData builds its request URL from this field, so it has to be set
                // before that call.
                skuId = info.getSkuId();
                switch (view.getId()) {
                    case R.id.tv_buy:        //购买
                        getImmediatelyData();
                        break;
                    default:
                        break;
                }
            }
        });

        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // onError lowers this back if the request fails, so a retry asks for the same page
                // again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {

        // Built once and reused for every page. It reads pageNo when the response arrives, not
        // when the request was sent.
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    // Called before any parsing, so it still runs when onResult ends the handler
                    // early.
                    xrv.autoComplete(pageNo);

                    String result = response.body();
                    LogUtil.e(tag, "==========特价爆款==========" + result);
                    JSONObject root = JSON.parseObject(result);
                    // When the inherited onResult returns true, the response is not processed any
                    // further.
                    if (onResult(root)) return;

                    JSONObject data = root.getJSONObject("data");
                    data = data.getJSONObject("specialHotSalePage");
                    JSONArray items = data.getJSONArray("items");
                    String itemsJson = items.toJSONString();
                    // A first-page response clears the old items before anything else, so a
                    // refresh that returns nothing still leaves the list empty.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<FridayMemberDayInfo> list = JSON.parseArray(itemsJson, FridayMemberDayInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        // An empty later page only shows a toast and keeps what is already loaded.
                        // An empty first page shows the rl_pj placeholder instead.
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

                    // The placeholder is hidden again as soon as a page brings items.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Undoes the load-more increment. For example, a failed request for page 3
                    // leaves pageNo at 2, while page 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }

        // Asks for ten items per page, at the current pageNo, for the storage id that UserManager
        // returns.
        String urlStr = "https://api.shop.example/api/m.api?_gp=integral&_mt=goodValuePageInsert&pageSize=10&type=1&pageNo=" + pageNo + "&storageId=" + UserManager.getInstance().getwId();
        // The request is tagged with this fragment, so OkGo can find or cancel it by that tag.
        PostRequest post = OkGo.post(urlStr).tag(this);
        post.execute(stringCallBack);
    }

    StringCallback stringCallBack;
    StringCallback immediatelyCallBack;
    String skuId;

    public void getImmediatelyData() {

        // Created once and then reused for every add-to-cart request.
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String result = response.body();
                    LogUtil.e(tag, "==========即时达加入购物车===========" + result);
                    JSONObject root = JSON.parseObject(result);
                    if (onResult(root)) return;

                    ((SpecialOfferActivity) getActivity()).getCartData();
                    // This point is reached only after getCartData has run on the host. The cast
                    // to SpecialOfferActivity there means this fragment must be hosted by that
                    // activity.
                    ToastUtils.show("加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        // Adds one unit of the stored skuId, with the activity, coupon and group ids fixed at 0.
        String urlStr = "https://api.shop.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + urlStr);
        GetRequest get = OkGo.get(urlStr).tag(this);
        get.execute(immediatelyCallBack);
    }

}
