/*
 * Lists orders in a set of statuses page by page, and lets the user request a refund or call the
 * rider for an order. onCreateView binds the layout once, then init wires the adapter's click
 * handlers and the pull/load listener, and getData fetches the current page. pageNo is shared
 * state. refresh, onRefresh and a successful refund reset it to 1, and onLoadMore raises it. The
 * success handler then uses it to choose between replacing and appending rows. A row's button
 * click sets orderNo just before getRefundData puts it into the refund URL.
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
import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.activity.OrderDetailActivity;
import com.vellavel.fresh.me.adapter.ReceivingFragmentAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

public class ReceivingFragment extends BaseFragment {
    /**
     * 1-based page number sent as pageNo; the value 1 also tells the success handler to clear
     * existing rows first.
     */
    private int pageNo = 1;
    /**
     * Fixed page size sent as pageSize.
     */
    private int size = 10;

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    StringCallback stringCallBack, refundCallBack;
    ReceivingFragmentAdapter adapter;
    /**
     * Set from the tapped row in onViewClick; getRefundData reads it when building the URL, and it
     * keeps the last tapped order afterwards.
     */
    String orderNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_receiving, container, false);
            ButterKnife.bind(this, rootView);
        }
        initRecyclerView(xrv);
        init();
        // Unlike the coupon lists, this screen loads on view creation rather than in onResume.
        getData();
        return rootView;
    }

    //    手动刷新
    public void refresh() {
        // Callable from outside the fragment; resetting pageNo makes getData clear the rows and
        // load from the first page.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new ReceivingFragmentAdapter(context);
        // init runs on every onCreateView with a new empty adapter, so paging restarts at 1 to
        // match it.
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                AllOrdersInfo item = adapter.getItem(position);
                // Stored before the switch so the refund branch can use it through getRefundData.
                orderNo = item.getOrderNo();
                switch (view.getId()) {
                    case R.id.tv_cancel:
//                        申请退款
                        getRefundData();
                        break;
                    case R.id.tv_contact:
//                        联系骑手
                        if (StringUtil.isEmpty(item.getRiderPhone())) {
                            ToastUtils.show("抱歉,暂未获取到骑手号码!");
                        } else {
                            PhoneUtils.dial(item.getRiderPhone());
                        }
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
//                点击跳转到订单详情
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under the key orderId.
                bundle.putString("orderId", adapter.getItem(position - 1).getOrderId());
                startActivity(OrderDetailActivity.class, bundle);
            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the success handler clears old rows
                // before adding new ones.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent. onError steps it back.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (null == stringCallBack) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first so the list's loading state is updated even when a check below
                    // returns early.
                    xrv.autoComplete(pageNo);
                    String resp = response.body();
                    LogUtil.e(tag, "============待收货===========" + resp);
                    JSONObject reader = JSON.parseObject(resp);
                    if (onResult(reader)) return;
                    // data is read as an object holding an items array; a missing or empty object
                    // ends handling here.
                    if (ObjectUtils.isNullOrEmpty(reader.getJSONObject("data"))) return;
                    JSONObject object = reader.getJSONObject("data");
                    if (object == null) return;
                    String data = object.getJSONArray("items").toJSONString();
                    // Only page 1 clears. For example, after page 1 shows 10 orders, load-more
                    // sets pageNo to 2, and its 10 orders are appended for 20 rows.
                    if (pageNo == 1) adapter.clear();
                    List<AllOrdersInfo> allOrdersInfos = JSON.parseArray(data, AllOrdersInfo.class);
                    if (ListUtil.isEmpty(allOrdersInfos)) {
                        // An empty later page only shows a toast and keeps the rows. An empty
                        // first page, already cleared above, shows the placeholder rl_pj.
                        if (pageNo > 1) ToastUtils.show(R.string.tip_nothing);
                        else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Any non-empty page hides the placeholder left by an earlier empty first
                    // page.
                    if (rl_pj.getVisibility() == View.VISIBLE)
                        rl_pj.setVisibility(View.GONE);
                    adapter.addDataList(allOrdersInfos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // pageNo is never taken below 1. For example, if page 3 fails, pageNo returns
                    // to 2, so the next load-more asks for 3 again.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // pageNo and pageSize take the fragment's values at call time; the status filter is a
        // fixed list.
        HttpParams params = new HttpParams();
        params.put("_gp", "order");
        params.put("_mt", "getOrderPage");
        params.put("pageNo", pageNo);
        params.put("pageSize", size);
        params.put("status", "14,16,20,30");
        String url = "https://api.grocer.example/api/m.api";
        // Tagged with the fragment so OkGo can find or cancel the request by it.
        OkGo.<String>get(url).tag(this).params(params).execute(stringCallBack);
    }

    private void getRefundData() {
        if (null == refundCallBack) {
            refundCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "==============退款=========" + resp);
                    JSONObject reader = JSON.parseObject(resp);
                    if (onResult(reader)) return;
                    // After a successful refund, the list reloads from the first page, so the rows
                    // match the server's current order set.
                    pageNo = 1;
                    getData();
                    ToastUtils.show("退款申请成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // A failed refund only shows a toast; pageNo and the rows are untouched.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
//        订单退款
        String url = "https://api.grocer.example/api/m.api?_gp=order&_mt=refund&orderNo=" + orderNo;
        LogUtil.e(tag, "==============退款url=========" + url);
        // The order number travels in the query string of a POST and is read at call time, so it
        // is the row tapped last.
        OkGo.<String>post(url).tag(this).execute(refundCallBack);
    }
}
