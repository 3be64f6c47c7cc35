/*
 * Shows a list of SnapInfo items fetched by one GET request, using the coupon screen's layout and
 * its empty-state placeholder. onCreateView inflates and binds only once, but sets up the recycler
 * and a new adapter on every call. Every onResume runs getData(), which reuses one cached
 * StringCallback to turn the response's data array into rows. Rows have no click handling.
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
import com.vellavel.fresh.me.adapter.HasSnapFragmentAdapter;
import com.vellavel.fresh.me.bean.SnapInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class HasSnapFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    HasSnapFragmentAdapter adapter;
    StringCallback stringCallBack;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Reuses fragment_has_coupons, so xrv and rl_pj resolve to the same ids as on the
            // coupon screen.
            rootView = inflater.inflate(R.layout.fragment_has_coupons, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Unlike the coupon screen, initRecyclerView runs on every onCreateView, not only when the
        // view is first inflated.
        initRecyclerView(xrv);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        adapter = new HasSnapFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // No refresh or paging, so each resume fetches the whole list.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============抢购卷 未使用券resp=============" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    if (onResult(result)) return;
                    // Missing data returns before clear(), leaving earlier rows and placeholder
                    // state unchanged; an empty array clears them.
                    if (result.getJSONArray("data") == null) return;
                    String json = result.getJSONArray("data").toString();
                    // Cleared just before the new rows are added, so repeated resumes don't
                    // duplicate entries.
                    adapter.clear();
                    List<SnapInfo> couponsInfo = JSON.parseArray(json, SnapInfo.class);
                    // An empty data array shows rl_pj and leaves zero rows; one or more items hide
                    // it.
                    if (ListUtil.isEmpty(couponsInfo)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(couponsInfo);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failure shows only a toast and leaves the current rows and placeholder as
                    // they were.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        LogUtil.e(tag, "=============抢购卷   未使用券url=============" + "https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=2&status=1");
        // Same endpoint as the coupon list, differing only in the couponType query value.
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=2&status=1").tag(this).execute(stringCallBack);
    }
}
