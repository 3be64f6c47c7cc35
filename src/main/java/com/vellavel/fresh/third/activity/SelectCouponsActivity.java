/*
 * Fetches a coupon list over HTTP and lets the user pick one whose minimum amount the order total
 * meets. The chosen coupon's id, discount and title go back to the caller with result code 2.
 * onCreate binds the views and sets up the adapter and its click handling in init. onResume then
 * requests the list each time the screen comes to the front, and the shared StringCallback
 * replaces the adapter contents with each response. The caller must pass the order total as a
 * numeric string extra named totalPrice.
 */
package com.vellavel.fresh.third.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.adapter.SelectCouponsAdapter;
import com.vellavel.fresh.me.bean.CouponsInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class SelectCouponsActivity extends BaseActivity {
    /**
     * Created in init during onCreate, before onResume's first getData, so both the click handler
     * and the network callback find it set.
     */
    SelectCouponsAdapter adapter;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    /**
     * Built on the first getData call and reused for every later request.
     */
    StringCallback stringCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupons);
        // This has to follow setContentView, because the views are looked up in the window's decor
        // view; initRecyclerView and init below rely on the bound fields.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // screen returns to the front.
        getData();
    }

    private void init() {
        Intent intent = getIntent();
        // Read once here. The click handler parses it with Double.parseDouble, so the caller must
        // supply a numeric string.
        final String totalPrice = intent.getExtras().getString("totalPrice");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new SelectCouponsAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int subPosition) {
                CouponsInfo ci = adapter.getItem(position);
                String min=ci.getCouponDO().getMin();
                switch (v.getId()) {
                    case R.id.tv_user:
                        // Example: totalPrice "30" and min "50" gives 30 >= 50 false, so the toast
                        // shows and the screen stays open; with min "20" the coupon is returned.
                        if (Double.parseDouble(totalPrice) >= Double.parseDouble(min)){
                            // The extras are added to the same Intent that started this activity,
                            // so the result also carries totalPrice back.
                            intent.putExtra("ucId",ci.getId());
                            intent.putExtra("discount",ci.getCouponDO().getDiscount());
                            intent.putExtra("title",ci.getCouponDO().getTitle());
                            LogUtil.e(tag,"============优惠券值前======="+min);

                            setResult(2,intent);
                            finish();
                        }else {
                            ToastUtils.show("很抱歉!不满足使用条件.");
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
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
                    JSONObject jo = JSON.parseObject(resp);
                    // When onResult returns true for the parsed body, the callback stops here
                    // before touching the list.
                    if (onResult(jo)) {
                        return;
                    }
                    // A missing data array returns early. The adapter contents and rl_pj
                    // visibility are left as they were.
                    if (jo.getJSONArray("data") == null) {
                        return;
                    }
                    String datajs = jo.getJSONArray("data").toString();
                    // Old items are dropped only once a data array is present, so each successful
                    // response replaces the whole list.
                    adapter.clear();
                    List<CouponsInfo> data = JSON.parseArray(datajs, CouponsInfo.class);
                    if (ListUtil.isEmpty(data)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.market.example/api/m.api?_gp=coupon&_mt=getUserCoupons&couponType=1&status=1";
        LogUtil.e(tag, "=============未使用优惠券url=============" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(stringCallBack);
    }

}
