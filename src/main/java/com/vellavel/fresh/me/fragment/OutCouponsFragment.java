/*
 * Shows the user's used coupons in a list. onCreateView inflates and binds the layout once and
 * keeps it in rootView, then init installs a fresh adapter with pull-to-refresh and load-more
 * turned off. onResume calls getData each time the fragment is shown. getData sends one GET
 * through a shared callback, which replaces the adapter's rows with the parsed CouponsInfo items
 * and shows or hides the empty-state view rl_pj.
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
import com.vellavel.fresh.me.adapter.OutCouponsFragmentAdapter;
import com.vellavel.fresh.me.bean.CouponsInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class OutCouponsFragment extends BaseFragment {
    /**
     * Created on the first getData call and reused for every later request, so all responses go
     * through one handler that reads the fragment's current adapter field.
     */
    StringCallback stringCallBack;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    OutCouponsFragmentAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept when the view is re-created, so inflating, binding and initRecyclerView
        // happen only the first time; later calls reuse the same view tree.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_out_coupons, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
        }
        // Runs on every onCreateView, so each call installs a new, empty adapter; rows only come
        // back on the next onResume.
        init();
        return rootView;
    }

    /**
     * 重点：每次展示都会执行
     * 在这里可以做一些刷新的操作
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because this runs each time the fragment becomes visible, the list is fetched again on
        // every return, not only on creation.
        getData();
    }

    private void init() {
        adapter = new OutCouponsFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // With both gestures off, onResume is the only thing that triggers a load; the whole list
        // arrives in one response, with no paging.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    private void getData() {
        if (null == stringCallBack) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============已使用优惠券resp=============" + resp);
                    JSONObject reader = JSON.parseObject(resp);
                    // When the shared BaseFragment check returns true, the body is not used
                    // further.
                    if (onResult(reader)) return;
                    // A missing or empty data array returns before adapter.clear, so the rows and
                    // placeholder state already shown stay as they were.
                    if (ObjectUtils.isNullOrEmpty(reader.getJSONArray("data"))) return;
                    String data = reader.getJSONArray("data").toString();
                    // Clearing before adding makes each successful response replace the list, so
                    // repeated onResume calls don't duplicate rows.
                    adapter.clear();
                    List<CouponsInfo> couponsInfos = JSON.parseArray(data, CouponsInfo.class);
                    // rl_pj is the empty-state view: visible when parsing yields no coupons,
                    // hidden otherwise.
                    if (ListUtil.isEmpty(couponsInfos)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(couponsInfos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only shows a toast; the current rows are left in place.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
//        已使用优惠券
        String url = "https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=1&status=2";
        LogUtil.e(tag, "=============已使用优惠券url=============" + url);
        // The request is tagged with the fragment itself, so OkGo can look it up or cancel it by
        // that tag.
        OkGo.<String>get(url).tag(this).execute(stringCallBack);
    }
}
