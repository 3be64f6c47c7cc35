/*
 * Shows the user's coupons fetched with couponType 2 and status 3 as one list of SnapInfo rows
 * without paging, and reloads it on every resume. onCreateView binds the layout once, while
 * recycler setup and a new adapter are applied on every view creation. onResume then calls
 * getData, whose reused callback replaces all rows and toggles the rl_pj empty panel.
 * Pull-to-refresh and load-more are disabled, so resuming is the only trigger.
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
import com.vellavel.fresh.me.adapter.UnusedSnapFragmentAdapter;
import com.vellavel.fresh.me.bean.SnapInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class UnusedSnapFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    UnusedSnapFragmentAdapter adapter;
    /**
     * Built on the first getData call and reused afterwards.
     */
    StringCallback stringCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_unused_coupons, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Runs on every view creation, including when rootView is reused, unlike the one-time
        // binding above it.
        initRecyclerView(xrv);
        init();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the fragment returns to the foreground.
        getData();
    }

    private void init() {
        adapter = new UnusedSnapFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // The full list comes in one response, so refresh and load-more gestures are off.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }


    // 抢购卷 已失效 列表
    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {


                    String resp = response.body();
                    LogUtil.e(tag, "=============抢购卷 已使用券resp=============" + resp);
                    final JSONObject jsonobject = JSON.parseObject(resp);
                    // A true return from onResult ends handling with the list unchanged.
                    if (onResult(jsonobject)) {
                        return;
                    }
                    // A null data array returns before clearing, so the previous rows and
                    // empty-view state stay; an empty one clears them.
                    if (jsonobject.getJSONArray("data") == null) {
                        return;
                    }
                    String data = jsonobject.getJSONArray("data").toString();
                    // Clearing before adding makes each response fully replace the previous rows.
                    adapter.clear();
                    List<SnapInfo> SnapInfoList = JSON.parseArray(data, SnapInfo.class);
                    // The empty panel follows only this response: it is visible for an empty list
                    // and hidden otherwise.
                    if (ListUtil.isEmpty(SnapInfoList)) {

                        rl_pj.setVisibility(View.VISIBLE);
                    } else {

                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(SnapInfoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failure only shows a toast and leaves the last loaded rows in place.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Fixed query string; couponType 2 is the only difference from UnusedCouponsFragment's
        // request.
        String url = "https://api.store.example/api/m.api" + "?_gp=coupon&_mt=getUserCoupons" + "&couponType=2" + "&status=3";
        LogUtil.e(tag, "=============抢购卷   已失效券url=============" + url);

        OkGo.<String>get(url)
                .tag(this)
                .execute(stringCallBack);
    }
}
