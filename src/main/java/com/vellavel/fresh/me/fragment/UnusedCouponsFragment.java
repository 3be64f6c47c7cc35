/*
 * Shows the user's coupons fetched with couponType 1 and status 3 as one list without paging, and
 * reloads it on every resume. onCreateView inflates, binds and sets up the recycler view only on
 * first creation, but installs a new adapter each time. onResume calls getData, whose reused
 * callback replaces all rows with the response and toggles the rl_pj empty panel. Pull-to-refresh
 * and load-more are switched off, so resuming is the only trigger.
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
import com.vellavel.fresh.me.adapter.UnusedCouponsFragmentAdapter;
import com.vellavel.fresh.me.bean.CouponsInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

/*
* 未使用的优惠券
* */
public class UnusedCouponsFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    UnusedCouponsFragmentAdapter adapter;
    /**
     * Built on the first getData call and reused for every reload.
     */
    StringCallback stringCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_unused_coupons, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
        }
        // Runs on every view creation, so a reused rootView gets a new empty adapter, which
        // onResume then fills.
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here means the list is requested again whenever the fragment resumes.
        getData();
    }

    private void init() {
        adapter = new UnusedCouponsFragmentAdapter(context);
        xrv.setAdapter(adapter);
        // The whole list arrives in one response, so both the refresh and load-more gestures are
        // disabled.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }


    // 已失效优惠券 列表
    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {


                    String resp = response.body();
                    LogUtil.e(tag, "=============已失效优惠券resp=============" + resp);
                    final JSONObject jsonobject = JSON.parseObject(resp);
                    // A true return from onResult ends handling with the list untouched.
                    if (onResult(jsonobject)) {
                        return;
                    }
                    // A null data array returns before clearing, so the previous rows and
                    // empty-view state stay as they were; an empty one clears them.
                    if (jsonobject.getJSONArray("data") == null) {
                        return;
                    }
                    String data = jsonobject.getJSONArray("data").toString();
                    // Clearing first makes each response replace the list instead of appending to
                    // rows from an earlier resume.
                    adapter.clear();
                    List<CouponsInfo> couponsInfoList = JSON.parseArray(data, CouponsInfo.class);
                    // The empty panel reflects only this response: it is shown when the response
                    // has no coupons and hidden otherwise.
                    if (ListUtil.isEmpty(couponsInfoList)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }

                    adapter.addDataList(couponsInfoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // An error only shows a toast; the rows from the last successful load remain.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // All query parameters are fixed in the URL; only couponType differs from
        // UnusedSnapFragment's request, which uses 2.
        String url = "https://api.store.example/api/m.api" + "?_gp=coupon&_mt=getUserCoupons" + "&couponType=1" + "&status=3";
        LogUtil.e(tag, "=============已失效优惠券url=============" + url);

        OkGo.<String>get(url)
                .tag(this)
                .execute(stringCallBack);
    }
}
