/*
 * Shows the current user's reward list. onCreate binds the views, init wires back navigation and
 * the adapter, and getData fetches the list. The callback parses the body with fastjson, lets
 * BaseActivity's onResult decide first whether to stop, and replaces the adapter contents only
 * when a non-empty data array comes back.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.adapter.DepositAdapter;
import com.vellavel.fresh.me.bean.DepositInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;

import java.util.List;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    DepositAdapter adapter;

    /**
     * Built on the first getData call and reused by every later call.
     */
    StringCallback callBack;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        initRecyclerView(xrv);
        init();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new DepositAdapter(context);
        xrv.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so rows change only through getData.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the response counts as handled and the list is
                    // left as it was.
                    if (onResult(json)) {
                        return;
                    }
                    // A missing or empty data array skips this block, so the old rows stay and
                    // rl_pj keeps its current visibility.
                    if (!ObjectUtils.isNullOrEmpty(json.getJSONArray("data"))) {
                        // Clearing first makes a repeat fetch replace the rows instead of
                        // appending to them.
                        adapter.clear();
                        List<DepositInfo> list = JSON.parseArray(json.getJSONArray("data").toJSONString(), DepositInfo.class);
                        // rl_pj is shown when parsing yields an empty list and hidden otherwise.
                        if (ListUtil.isEmpty(list)) {
                            rl_pj.setVisibility(View.VISIBLE);
                        } else {
                            rl_pj.setVisibility(View.GONE);
                        }
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }

        // The user id is appended as is; the request is tagged with this activity, the key OkGo
        // uses to cancel requests by tag.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=admin.chief&_mt=getUserRewardList&userId=" + UserManager.getInstance().getId())
                .tag(this)
                .execute(callBack);
    }

}
