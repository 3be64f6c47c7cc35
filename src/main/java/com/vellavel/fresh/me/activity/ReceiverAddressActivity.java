/*
 * Shows the user's saved delivery addresses in a list and lets each row be edited, deleted, made
 * the default, or picked and returned to the caller. onCreate binds the views, then init wires the
 * listeners and adapter, and initDialog builds the delete confirmation. onResume calls getData, so
 * the list is reloaded each time the screen comes back into view. Row controls store the touched
 * row's id in the shared id field. The delete and set-default requests build their URLs from that
 * field, and on success they toast the server message and call getData again. Each network
 * callback is created on first use and then reused.
 */
package com.vellavel.fresh.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.vellavel.fresh.me.adapter.ReceiverAddressAdapter;
import com.vellavel.fresh.me.bean.ReceiverAddressInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

/**
 * @desc 地址列表
 */
public class ReceiverAddressActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    /**
     * Each callback is created lazily by its request method and kept for later calls.
     */
    StringCallback modifyCallBack, listCallBack, deleteCallBack;
    ReceiverAddressAdapter adapter;
    MaterialDialog dialog;
    /**
     * Id of the address whose row control was tapped last. onViewClick sets it before showing the
     * dialog or calling getModifyData, and both delete and set-default read it from here rather
     * than taking a parameter.
     */
    String id;
    /**
     * Copied from the "isTrue" extra onto every loaded ReceiverAddressInfo before the rows are
     * added.
     */
    boolean offerUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_address);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);

        init();
        initDialog();

    }

    /**
     * Kept as a field so the item-click handler can send this same intent back through setResult.
     */
    Intent intent;
    boolean isClick;

    public void init() {

        intent = getIntent();
        Bundle extras = intent.getExtras();

        // Both flags fall back to false when the caller does not supply them. When isClick is
        // false, tapping a row body does nothing.
        offerUse = extras.getBoolean("isTrue", false);
        isClick = extras.getBoolean("isClick", false);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiverAddressActivity.this.finish();
            }
        });

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The add button opens ShippingAddressActivity with tag "B" and a fixed addressId.
                // Editing an existing row instead passes tag "A" and that row's real id.
                bundle.putString("addressId","121221122122121");
                bundle.putString("tag","B");
                startActivity(ShippingAddressActivity.class, bundle);
            }
        });
        adapter = new ReceiverAddressAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The reported position is shifted down by one before the lookup, so a tap
                // reported at position 3 reads adapter item 2. onViewClick below uses its position
                // unchanged.
                int index = position - 1;
                if (isClick) {
                    ReceiverAddressInfo addressInfo = adapter.getItem(index);
                    // The chosen address's coordinates are added to the extras this screen was
                    // launched with. All of those extras, including both flags, go back to the
                    // caller with result code 1.
                    extras.putDouble("latitude", addressInfo.getLatitude());
                    extras.putDouble("longitude", addressInfo.getLongitude());
                    intent.putExtras(extras);
                    setResult(1, intent);
                    finish();
                }
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                ReceiverAddressInfo addressInfo = adapter.getItem(position);
                // Stored before the switch because the dialog callback and getModifyData read this
                // field later, not the local addressInfo.
                id = addressInfo.getId();
                switch (view.getId()) {
                    case R.id.ll_amend://修改地址
                        Bundle bundle  = new Bundle();

                        bundle.putString("addressId",addressInfo.getId());
                        bundle.putString("tag","A");
                        startActivity(ShippingAddressActivity.class, bundle);
                        break;

                    case R.id.ll_delete://删除
                        // Deletion happens only if the dialog's positive button is pressed.
                        dialog.show();
                        break;

                    case R.id.tv_user://使用
                        // The set-default request is sent and the screen closes straight away,
                        // without waiting for the reply.
                        getModifyData();
                        finish();
                        break;

                    case R.id.img_select://选中
                        // Unlike "use", the screen stays open, and the modify callback reloads the
                        // list once the server confirms.
                        getModifyData();
                        break;
                    default:
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        // Refresh and load-more are both off because the whole list arrives in one request. It is
        // reloaded only by onResume and by the delete and modify callbacks.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means edits made in ShippingAddressActivity appear when the user returns.
        getData();
    }

    private void getData() {
        if (listCallBack == null) {
            listCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Passes page 1, since this list is never paged.
                    xrv.autoComplete(1);
                    String body = response.body();
                    LogUtil.e(tag, "=============获取已添加的地址resp==========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult reports the response as handled, the list and the empty view
                    // are left untouched.
                    if (ReceiverAddressActivity.this.onResult(jsonObject)) {
                        return;
                    }
                    // A missing data array returns before clear(), so the previous rows and the
                    // empty-view state stay as they were; an empty one shows the empty view.
                    if (jsonObject.getJSONArray("data") == null) return;
                    String data = jsonObject.getJSONArray("data").toString();
                    adapter.clear();
                    List<ReceiverAddressInfo> list = JSON.parseArray(data, ReceiverAddressInfo.class);
                    // The empty view rl_pj is shown only when the parsed list is empty and is
                    // hidden otherwise.
                    if (ListUtil.isEmpty(list)) {
                        rl_pj.setVisibility(View.VISIBLE);
                    } else {
                        rl_pj.setVisibility(View.GONE);
                    }
                    // Every item gets the same offerUse flag.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOfferUse(offerUse);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The request is a POST with the group and method in the query string and no body.
        String url = "https://api.shop-backend.example/api/m.api" + "?_gp=address&_mt=getAllAddress";
        LogUtil.e(tag, "=============获取已添加的地址url==========" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(listCallBack);
    }

    public void initDialog() {

        // With autoDismiss off, the onAny callback dismisses the dialog itself. Either button
        // closes it, and only POSITIVE goes on to delete.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定要删除此地址?")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            getDeleteData();
                        }
                    }
                })
                .build();
    }

    private void getDeleteData() {
        if (deleteCallBack == null) {
            deleteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String body = response.body();
                    LogUtil.e(tag, "=============删除地址resp=============" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (ReceiverAddressActivity.this.onResult(jsonObject)) {
                        return;
                    }
                    ToastUtils.show(jsonObject.getString("errmsg"));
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
        // The delete is a GET carrying the stored id. On success the server's errmsg is toasted
        // and getData reloads the list.
        String url = "https://api.shop-backend.example/api/m.api" + "?_gp=address&_mt=deleteAddress&addressId=" + id;
        LogUtil.e(tag, "=============删除地址url=============" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(deleteCallBack);
    }

    private void getModifyData() {
        if (modifyCallBack == null) {
            modifyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String body = response.body();
                    LogUtil.e(tag, "=============修改默认地址resp=============" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (ReceiverAddressActivity.this.onResult(jsonObject)) {
                        return;
                    }

                    ToastUtils.show(jsonObject.getString("errmsg"));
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
        // defaultAddress is always 1, so this request can only set the stored address as the
        // default, never clear it.
        String url = "https://api.shop-backend.example/api/m.api" + "?_gp=address&_mt=updateAddressIsDefault&defaultAddress=" + 1 + "&addressId=" + id;
        LogUtil.e(tag, "=============修改默认地址url=============" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(modifyCallBack);
    }
}
