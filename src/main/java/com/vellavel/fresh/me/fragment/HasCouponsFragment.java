/*
 * Loads a coupon list with one GET request and shows it in a list, or shows a placeholder layout
 * when the list is empty. onCreateView inflates and binds the layout only once. It then calls
 * init(), which attaches a new adapter and row-click handler. Each onResume calls getData(), which
 * reuses one cached StringCallback to turn the response's "data" array into CouponsInfo rows.
 * Tapping a row's tv_user view opens MainActivity and closes the current activity.
 */
package com.vellavel.fresh.me.fragment;

import android.content.Intent;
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
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.me.adapter.HasCouponsFragmentAdapter;
import com.vellavel.fresh.me.bean.CouponsInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class HasCouponsFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    HasCouponsFragmentAdapter adapter;
    /**
     * Created on the first getData() call and reused by every later request, so repeated resumes
     * share one callback.
     */
    StringCallback stringCallBack;
    /**
     * Placeholder shown only when a successful response carries an empty data array.
     */
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so inflating, ButterKnife binding and recycler setup
        // happen only the first time; later calls return the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_has_coupons, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
        }
        // Runs on every onCreateView, even when rootView was reused, so each call replaces the
        // adapter and its click listener.
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes the list.
        getData();
    }

    private void init() {
        adapter = new HasCouponsFragmentAdapter(context);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int itemType) {
                // Only taps on tv_user are handled; any other view id does nothing.
                switch (view.getId()) {
                    case R.id.tv_user:
                        // Starts MainActivity with extra "code" set to 20, then finishes the
                        // hosting activity so it is not left behind.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("code", 20);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                }
            }
        });
        // Pull-to-refresh and load-more are both off, so each resume loads the whole list in one
        // request.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============未使用优惠券resp=============" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    // If onResult reports the response as handled, the list is left untouched.
                    if (onResult(result)) return;
                    // A missing data array returns before clear(), so the previous rows and
                    // placeholder visibility stay as they were; an empty one clears them.
                    if (result.getJSONArray("data") == null) return;
                    String json = result.getJSONArray("data").toString();
                    // Clearing before addDataList stops each response from being added on top of
                    // the previous resume's rows.
                    adapter.clear();
                    List<CouponsInfo> couponsInfo = JSON.parseArray(json, CouponsInfo.class);
                    // For example, a data value of [] parses to zero items, so rl_pj becomes
                    // visible and the list ends empty.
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
                    // On failure only a toast is shown, and the current rows stay.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        LogUtil.e(tag, "=============未使用优惠券url=============" + "https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=1&status=1");
        // tag(this) labels the request with this fragment so OkGo can look it up by tag.
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=1&status=1").tag(this).execute(stringCallBack);
    }
}
