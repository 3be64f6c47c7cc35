/*
 * Shows the user's used snap-up coupons in a list, reusing the used-coupons layout. onCreateView
 * inflates and binds the layout once, then runs initRecyclerView and init on every call; init
 * installs a new adapter with pull-to-refresh and load-more off. onResume calls getData on each
 * display. Through a shared callback, getData replaces the rows with the parsed SnapInfo items and
 * toggles the empty-state view rl_pj.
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
import com.vellavel.fresh.me.adapter.OutSnapFragmentAdapter;
import com.vellavel.fresh.me.bean.SnapInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class OutSnapFragment extends BaseFragment {
    /**
     * Built lazily on the first getData and reused afterwards, so every response goes to the
     * adapter the fragment holds at that moment.
     */
    StringCallback stringCallBack;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    OutSnapFragmentAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view tree is inflated and bound only when rootView is still null; a re-created view
        // reuses it.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_out_coupons, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Unlike the bind above, this runs on every onCreateView, along with init, which replaces
        // the adapter with an empty one.
        initRecyclerView(xrv);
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
        // Runs each time the fragment is shown, so the list is reloaded on every return to it.
        getData();
    }

    private void init() {
        adapter = new OutSnapFragmentAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setPullRefreshEnabled(false);
        // Both gestures are disabled, so onResume alone drives loading, and the full list comes
        // back in one response.
        xrv.setLoadingMoreEnabled(false);
    }


    private void getData() {
        if (null == stringCallBack) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============抢购卷 已使用券resp=============" + resp);
                    JSONObject reader = JSON.parseObject(resp);
                    // A true result from the shared BaseFragment check stops processing of this
                    // body.
                    if (onResult(reader)) return;
                    // An absent or empty data array returns before clearing, leaving the previous
                    // rows and placeholder as they were.
                    if (ObjectUtils.isNullOrEmpty(reader.getJSONArray("data"))) return;
                    String data = reader.getJSONArray("data").toString();
                    // Clear then add, so each successful load replaces the list instead of
                    // appending to it.
                    adapter.clear();
                    List<SnapInfo> snapInfos = JSON.parseArray(data, SnapInfo.class);
                    // The placeholder rl_pj is visible only when no SnapInfo items were parsed.
                    if (ListUtil.isEmpty(snapInfos)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(snapInfos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the user sees a toast and the rows already shown stay.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
//        已使用卡券
        String url = "https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=2&status=2";
        LogUtil.e(tag, "=============抢购卷   已使用券url=============" + url);
        // Tagged with the fragment so OkGo can find or cancel the request by it.
        OkGo.<String>get(url).tag(this).execute(stringCallBack);
    }
}
