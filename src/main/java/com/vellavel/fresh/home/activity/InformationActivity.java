/*
 * Shows a paged list of Information messages and lets the user delete one by long-pressing it.
 * Pull-to-refresh and load-more both set pageNo and call getData. getData's single shared callback
 * fills the adapter, clears it first on page 1, and shows rl_pj when the first page is empty. A
 * long press stores the item in info and opens the confirm dialog. Confirming calls
 * deleteInfoData, and a successful delete reloads from page 1.
 */
package com.vellavel.fresh.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.adapter.InformationActivityAdapter;
import com.vellavel.fresh.home.bean.Information;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * pageNo is the 1-based page last requested; size is the page size sent with every list
     * request.
     */
    private int pageNo = 1,size = 10;
    InformationActivityAdapter adapter;
    /**
     * Each callback is created on first use and then reused for every later request of its kind.
     */
    StringCallback stringCallBack,deleteCallBack;
    MaterialDialog dialog;
    /**
     * Item chosen by the latest long press; the confirm dialog deletes this item when its positive
     * button is tapped.
     */
    Information info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        initRecyclerView(xrv);
        init();
        getData();
        // The dialog is built last, still within onCreate, so it exists before the user can
        // long-press any row.
        initDialog();
    }

    public void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new InformationActivityAdapter(this);
        adapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // The reported position is one higher than the adapter's data index, so one is
                // subtracted before reading the item.
                info = adapter.getItem(position-1);
                dialog.show();
            }
        });
        xrv.setAdapter(adapter);

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes the callback clear the adapter before
                // adding the new items.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page; if the request fails, onError steps pageNo back so
                // the next load-more asks for the same page again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    private void getData(){
        if(stringCallBack == null){
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The callback reads pageNo when the response arrives, not when the request
                    // was sent, so it handles the response using the field's current value.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not processed further.
                    if (onResult(json)) return;

                    if(ObjectUtils.isNullOrEmpty(json.getJSONObject("data"))){
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    if(data.isEmpty()){
                        return;
                    }

                    String items = data.getJSONArray("items").toString();

                    // Clearing happens before the empty check, so an empty page 1 leaves the list
                    // empty and shows rl_pj.
                    if(pageNo == 1){
                        adapter.clear();
                    }
                    List<Information> infoList = JSON.parseArray(items,Information.class);
                    // An empty page after page 1 only shows a toast and keeps the rows already
                    // loaded; on page 1 it shows rl_pj instead.
                    if(ListUtil.isEmpty(infoList)){
                        if (pageNo > 1) {
                            /* 上拉刷新 */
                            ToastUtils.show(R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Any non-empty page hides rl_pj again, for example after a refresh that finds
                    // messages where the previous load found none.
                    if(rl_pj.getVisibility()==View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(infoList);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Example: a failed load of page 3 leaves pageNo at 2; page 1 is never
                    // decremented, so pageNo stays at least 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }

        String url = "https://api.shop.example/api/m.api?_gp=user&_mt=jPushInfoList&pageNo="+pageNo+"&pageSize="+size;
        LogUtil.e(tag, "===========消息url=========" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(stringCallBack);

    }

    public void initDialog() {
        // autoDismiss(false) stops the buttons from closing the dialog themselves, so onAny
        // dismisses it for every button before acting.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定删除该消息?")
                .positiveText("删除")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            // Only the positive button deletes; the id comes from info as set by
                            // the most recent long press.
                            deleteInfoData(info.getId());
                        }

                    }
                }).build();
    }

    /**
     * Sends a delete request for one message id. On success it shows a toast and reloads the list
     * from page 1. On failure it only logs and shows a network error toast, leaving the list
     * unchanged.
     */
    private void deleteInfoData(String infoId){
        if (deleteCallBack==null){
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag,"========消息删除resp======="+resp);
                    JSONObject json = JSON.parseObject(resp);
                    if (onResult(json)) return;
                    ToastUtils.show("删除成功");
                    // Reloads from page 1, which replaces the list.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }

        String url = "https://api.shop.example/api/m.api?_gp=user&_mt=deleteJPushInfo&infoId="+infoId;
        LogUtil.e(tag, "========消息删除url=======" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(deleteCallBack);

    }

}
