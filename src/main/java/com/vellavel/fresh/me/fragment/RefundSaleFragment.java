/*
 * Shows a paged list of orders requested with status "70", and opens an order's detail screen when
 * a row is tapped. onCreateView binds the views once, then on every view creation init builds a
 * fresh adapter and wires pull-to-refresh and load-more, and getData requests the current page.
 * The shared pageNo field drives the flow: refresh resets it to 1, load-more increments it, and
 * the single reused callback reads it to decide whether to replace or append rows. The callback
 * also steps pageNo back when a later page fails. rl_pj serves as the empty-list panel.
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
import com.vellavel.fresh.me.adapter.RefundSaleFragmentAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

/*
 * 退款
 */
public class RefundSaleFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    /**
     * Created on the first getData call and reused for every later request, so each response is
     * handled by the same object, which reads pageNo when the response arrives.
     */
    StringCallback stringCallBack;
    /**
     * 1-based page index sent with each request; the callback replaces rows when it is 1 and
     * appends otherwise.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    RefundSaleFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_apprais_1212, container, false);
            ButterKnife.bind(this, rootView);

        }
        // Runs on every view creation, even when rootView is reused, so a new adapter is set and
        // page 1 is requested again.
        initRecyclerView(xrv);
        init();
        getData();
        return rootView;
    }

    /**
     * Reloads from the first page; the callback then clears the adapter before adding page 1.
     */
    public void refresh() {
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new RefundSaleFragmentAdapter(context);
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The click position is one higher than the adapter index, so row position 1 maps
                // to item 0.
                bundle.putString("orderId", adapter.getItem(position - 1).getOrderId());
                startActivity(OrderDetailActivity.class, bundle);
            }
        });
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onError steps it back if this page fails, so the
                // next load-more asks for the same page again.
                pageNo += 1;
                getData();

            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Ends the list's refresh or load-more indicator as soon as any successful
                    // response arrives, before the body is parsed.
                    xrv.autoComplete(pageNo);
                    String resp = response.body();
                    LogUtil.e(tag, "============退款===========" + resp);
                    final JSONObject jsonobject = JSON.parseObject(resp);
                    // A true return from onResult ends handling here and leaves the list
                    // unchanged.
                    if (onResult(jsonobject)) {
                        return;
                    }
                    // An absent or empty data object leaves the current rows untouched.
                    if (ObjectUtils.isNullOrEmpty(jsonobject.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject data = jsonobject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // Re-serialises the items array so it can be parsed into typed rows below.
                    String items = data.getJSONArray("items").toJSONString();
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        adapter.clear();
                    }

                    List<AllOrdersInfo> infoList = JSON.parseArray(items, AllOrdersInfo.class);
                    // On an empty page beyond the first, only a toast appears, the existing rows
                    // stay and pageNo keeps its incremented value; on page 1 the just-cleared list
                    // shows the empty panel instead.
                    if (ListUtil.isEmpty(infoList)) {
                        if (pageNo > 1) {
                            ToastUtils.show(R.string.tip_nothing);

                        } else {
                            // 空页面
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-empty page hides the empty panel that an earlier empty first page may
                    // have shown.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(infoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Rolls back the increment from onLoadMore so the failed page is requested
                    // again; page 1 stays at 1. Example: a failed load of page 3 returns pageNo to
                    // 2.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // _gp and _mt select the server method; paging values and a fixed status filter follow.
        // tag(this) links the request to this fragment in OkGo, so it can be cancelled by that
        // tag.
        HttpParams params = new HttpParams();
        params.put("_gp", "order");
        params.put("_mt", "getOrderPage");
        params.put("pageNo", pageNo);
        params.put("pageSize", size);
        params.put("status", "70");
        OkGo.<String>get("https://api.store.example/api/m.api")
                .tag(this)
                .params(params)
                .execute(stringCallBack);
    }

}
