/*
 * Shows the current user's reward records as a paged list. init installs a loading listener:
 * pull-to-refresh resets pageNo to 1, load-more increments it, and both then call getData, which
 * requests that page with a limit of size. The single shared callback reads pageNo when the reply
 * arrives. A first page clears the adapter before rows are added, while later pages append. An
 * empty later page only shows a toast. A failed later page steps pageNo back so the next load-more
 * asks for it again.
 */
package com.vellavel.fresh.me.activity;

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
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.adapter.RecordAdapter;
import com.vellavel.fresh.me.bean.RecordInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;

import java.util.List;

/**
 * @desc 奖励记录列表
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    StringCallback stringCallBack;
    RecordAdapter adapter;
    /**
     * Sent as the limit parameter, so each page holds at most 24 records.
     */
    private int size = 24;
    /**
     * Pages are counted from 1. Only the loading listener and the error path change this value.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        initRecyclerView(xrv);
        initSystemBar(R.color.background_f9f9f9, true);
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

        adapter = new RecordAdapter(context);

        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called with the page that was requested, before the body is checked.
                    xrv.autoComplete(pageNo);
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (RecordActivity.this.onResult(jsonObject)) {
                        return;
                    }
                    // A missing or empty data object returns before the adapter is cleared, so the
                    // current rows stay.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) return;
                    String data = jsonObject.getJSONObject("data").getJSONArray("items").toJSONString();
                    // Only a first-page reply clears the adapter. For example, a refresh after
                    // three full pages replaces 72 rows with the first 24.
                    if (pageNo == 1) adapter.clear();
                    List<RecordInfo> list = JSON.parseArray(data, RecordInfo.class);
                    if (ListUtil.isEmpty(list)) {

                        // An empty later page means there are no more records: the loaded rows
                        // stay and a toast is shown. An empty first page shows the empty view
                        // instead.
                        if (pageNo > 1) {

                            ToastUtils.show(R.string.tip_nothing);


                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();

                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The empty view is hidden as soon as any page returns rows.
                    if (rl_pj.getVisibility() == View.VISIBLE) {
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // For example, a load-more moves pageNo from 2 to 3, the request fails, and
                    // pageNo goes back to 2, so the next load-more requests page 3 again. Page 1
                    // is never decremented.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // The user id comes from UserManager, and pageNo and size are read at call time, so the
        // request always reflects the listener's latest change.
        OkGo.<String>post("https://api.shop-backend.example/api/m.api" + "?_gp=user&_mt=myselfChiefReward&userId=" + UserManager.getInstance().getId() + "&pageNo=" + pageNo + "&limit=" + size)
                .tag(this)
                .execute(stringCallBack);
    }
}
