/*
 * Lists the orders requested with the fixed status "40", one page at a time, and lets each row
 * open its order detail or the review screen. onCreateView sets up the recycler, builds a fresh
 * adapter in init and loads page one; pull-to-refresh and load-more change pageNo and call getData
 * again. The single reused callback in getData clears the adapter on page one and appends later
 * pages. It shows rl_pj when page one is empty and steps pageNo back after a failed load-more.
 */
package com.vellavel.fresh.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.activity.OrderDetailActivity;
import com.vellavel.fresh.me.activity.ReviewsActivity;
import com.vellavel.fresh.me.adapter.AppraiseFragmentAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class AppraiseFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * pageNo starts at 1 and is reset to 1 by refresh, pull-to-refresh and init; size 10 is the
     * page size sent with each request.
     */
    private int pageNo = 1, size = 10;
    AppraiseFragmentAdapter adapter;
    /**
     * Created on the first getData call and reused, so it reads pageNo when each response arrives.
     */
    StringCallback stringCallBack;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_apprais, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Unlike inflation and binding, recycler setup and init run on every call, so a kept
        // rootView still gets a new, empty adapter.
        initRecyclerView(xrv);
        init();
        getData();
        return rootView;
    }

    public void refresh() {
        pageNo=1;
        getData();
    }

    private void init() {
        adapter = new AppraiseFragmentAdapter(context);
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Row clicks look the item up at position - 1.
                bundle.putString("orderId", adapter.getItem(position - 1).getOrderId());
                startActivity(OrderDetailActivity.class, bundle);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Only the review button is handled; other view clicks are ignored.
                switch (view.getId()) {
                    case R.id.tv_enquiry://立即评价
                        Bundle bundle = new Bundle();
                        // ReviewsActivity gets the row's orderId, with the item looked up by position.
                        bundle.putString("orderId", adapter.getItem(position).getOrderId());
                        startActivity(ReviewsActivity.class,bundle);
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
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (stringCallBack == null)
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A response for which onResult returns true, or one without a data object,
                    // leaves the list as it was.
                    if (onResult(json)) return;
                    if (ObjectUtils.isNullOrEmpty(json.getJSONObject("data")))
                        return;
                    JSONObject dataJson = json.getJSONObject("data");
                    if (dataJson == null)
                        return;
                    String itemsJson = dataJson.getJSONArray("items").toJSONString();
                    // Clearing on page one makes a refresh replace the rows instead of adding to
                    // them.
                    if (pageNo == 1)
                        adapter.clear();
                    List<AllOrdersInfo> info = JSON.parseArray(itemsJson, AllOrdersInfo.class);
                    // Past page one an empty result only shows a toast; on page one the list is
                    // already cleared, and rl_pj is shown.
                    if (ListUtil.isEmpty(info)) {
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
                    if (rl_pj.getVisibility() == View.VISIBLE)
                        rl_pj.setVisibility(View.GONE);
                    adapter.addDataList(info);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Rolls back the load-more increment: a failed load of page 2 sets pageNo to
                    // 1, so the next load-more asks for page 2 again.
                    if (pageNo > 1) pageNo--;
                }
            };
        HttpParams params = new HttpParams();
        params.put("_gp", "order");
        params.put("_mt", "getOrderPage");
        params.put("pageNo", pageNo);
        params.put("pageSize", size);
        // The status sent is always the fixed string "40".
        params.put("status", "40");
        OkGo.<String>get("https://api.shop-backend.example/api/m.api")
                .tag(this)
                .params(params)
                .execute(stringCallBack);
    }
}
