/*
 * Loads an invitation list from the server and shows it in an XRecyclerView that never refreshes
 * or pages. onCreate binds the views and lets BaseActivity set up the list. init then installs the
 * adapter and the back action, and getData fetches the list once. The response's data array is
 * parsed into InViterInfo rows that replace the adapter contents, and rl_pj is shown only when
 * that parse yields no rows.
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
import com.vellavel.fresh.me.adapter.InViterAdapter;
import com.vellavel.fresh.me.bean.InViterInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;

import java.util.List;

//邀请好友
public class InviterActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviter);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        // initRecyclerView is called before init, so whatever setup BaseActivity applies to xrv is
        // already in place when the adapter is attached.
        initRecyclerView(xrv);
        init();
        // getData uses the adapter and the bound views, so it must follow ButterKnife.bind and
        // init.
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new InViterAdapter(context);
        xrv.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the single request from onCreate is the
        // only source of rows.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    InViterAdapter adapter;
    StringCallback callBack;

    public void getData() {
        // The callback is built once and reused, so repeated getData calls share one handler tied
        // to this activity's adapter.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and the list is
                    // left unchanged.
                    if (onResult(jsonObject)) return;
                    // An absent or empty data array skips the whole block, leaving the old rows
                    // and rl_pj's current visibility as they were.
                    if (!ObjectUtils.isNullOrEmpty(jsonObject.getJSONArray("data"))) {
                        // Clearing first makes each successful load replace the rows rather than
                        // append to them.
                        adapter.clear();
                        List<InViterInfo> list = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), InViterInfo.class);
                        // rl_pj is visible only when the parsed list is empty, and it is hidden as
                        // soon as the list holds at least one item.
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

        // tag(this) labels the request with this activity, so it can later be cancelled by that
        // tag.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=activity&_mt=invitationList")//
                .tag(this)//
                .execute(callBack);
    }


}
