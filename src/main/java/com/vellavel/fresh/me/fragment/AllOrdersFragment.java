/*
 * Shows a paged list of the user's orders and handles each row's actions: cancel, call the rider,
 * review, pay and refund. onCreateView builds the adapter, the cancel-confirm dialog and the
 * payment dialog, then loads page one through getData, whose shared callback fills or appends to
 * the adapter. A row button click stores that row's orderNo in a field, which the later cancel,
 * refund and pay steps read, so they act on the last row whose button was clicked. Subclasses
 * change the rows and the requested status by overriding newAdapter and getStatus. A successful
 * cancel or refund reloads the list from page one.
 */
package com.vellavel.fresh.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.OrderDetailActivity;
import com.vellavel.fresh.me.activity.ReviewsActivity;
import com.vellavel.fresh.me.adapter.AllOrdersFragmentAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.wxapi.WXPayActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

public class AllOrdersFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;

    /**
     * pageNo starts at 1 and is reset to 1 on refresh, cancel, refund and a new adapter; size is
     * the page size sent with every request.
     */
    private int pageNo = 1, size = 10;
    /**
     * Built by newAdapter() in init and typed by the base adapter, so a subclass can supply its
     * own row adapter.
     */
    BaseRecyclerViewAdapter<AllOrdersInfo, ?> adapter;
    /**
     * Each callback is created on first use and then reused for every later request of its kind,
     * so it reads fields such as pageNo when the response arrives, not when the request was sent.
     */
    StringCallback stringCallBack, cancelCallBack, refundCallBack;
    /**
     * dialog asks the user to confirm a cancel, and modeDialog picks the payment method; both are
     * rebuilt on every onCreateView call.
     */
    Dialog dialog, modeDialog;
    /**
     * Set from the clicked row in onViewClick and read later by cancelData, getRefundData and pay.
     */
    String orderNo;

    /**
     * The amount label inside modeDialog, assigned in initModeDialog; the row payment button
     * writes it before showing the dialog.
     */
    TextView tv_money;
    /**
     * Read by pay(); in this file it is only ever set to 0.
     */
    int payment=0;//  0 微信
    /**
     * The payment-method checkbox inside modeDialog, assigned in initModeDialog.
     */
    ImageView img_wx_cb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept, so inflation, binding and recycler setup happen only the first time;
        // the adapter, both dialogs and the page-one load are redone on every call, so a recreated
        // view starts with a fresh, empty adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_orders, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
        }
        init();
        initDialog();
        initModeDialog();
        getData();
        return rootView;
    }

    /**
     * Reloads from page one; the response clears the adapter before adding the new items.
     */
    public void refresh() {
        pageNo=1;
        getData();
    }

    private void init() {
        // A new adapter replaces any earlier one, and pageNo goes back to 1 so the next load
        // matches its empty contents.
        adapter = newAdapter();
        pageNo = 1;
        xrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The item is looked up at position - 1, and its orderId is passed to
                // OrderDetailActivity.
                bundle.putString("orderId", adapter.getItem(position - 1).getOrderId());
                startActivity(OrderDetailActivity.class, bundle);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Every button below looks up its item by position, with no header offset.
                AllOrdersInfo info = adapter.getItem(position);
                // Stored before the switch so the cancel dialog, the refund request and the pay
                // dialog all act on this row.
                orderNo = info.getOrderNo();
                switch (view.getId()) {
                    case R.id.tv_cancel://取消订单
                        // Only opens the confirm dialog; the cancel request is sent from the
                        // dialog's affirm button.
                        dialog.show();
                        break;
                    case R.id.tv_contact://联系骑手
                        // With no rider phone the action stops with a toast instead of opening the
                        // dialer with an empty number.
                        if (StringUtil.isEmpty(info.getRiderPhone())) {
                            ToastUtils.show("抱歉,暂未获取到骑手号码!");
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri
                                .parse("tel:" + info.getRiderPhone()));
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneIntent);
                        break;
                    case R.id.tv_enquiry://评价
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", info.getOrderId());
                        startActivity(ReviewsActivity.class, bundle);
                        break;
                    case R.id.tv_payment://支付
                        String money=null;
                        try {
                            // The shown amount comes from AmountUtil.changeF2Y on the row's actual
                            // price; if that throws or gives an empty string, tv_money keeps
                            // whatever text it last showed, and the dialog still opens.
                            money=AmountUtil.changeF2Y(info.getActualPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!StringUtil.isEmpty(money)){
                            tv_money.setText(money);
                        }
                        modeDialog.show();
                        break;
                    case R.id.tv_refund://退款
                        // The refund request is sent at once, with no confirm dialog.
                        getRefundData();
                        break;
                }
            }
        });

        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; onError steps it back if the
                // load fails.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (stringCallBack == null)
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true for this response, nothing else is done here.
                    if (onResult(json)) return;
                    // An absent or empty data object also ends handling, with the list left
                    // unchanged.
                    if (ObjectUtils.isNullOrEmpty(json.getJSONObject("data")))
                        return;
                    JSONObject dataJson = json.getJSONObject("data");
                    if (dataJson == null)
                        return;
                    String itemsJson = dataJson.getJSONArray("items").toJSONString();
                    // On page one the old rows are cleared before parsing, so a refresh replaces
                    // the list rather than appending to it.
                    if (pageNo == 1)
                        adapter.clear();
                    List<AllOrdersInfo> info = JSON.parseArray(itemsJson, AllOrdersInfo.class);
                    // An empty page past page one only toasts that there is nothing more; on page
                    // one the list was just cleared, so the rl_pj view is shown instead.
                    if (ListUtil.isEmpty(info)) {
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
                    // Any non-empty page hides rl_pj again before its rows are appended.
                    if (rl_pj.getVisibility() == View.VISIBLE)
                        rl_pj.setVisibility(View.GONE);
                    adapter.addDataList(info);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Undoes the increment from onLoadMore so the next load retries the same page:
                    // a failed load of page 3 leaves pageNo at 2, and the next load-more asks for
                    // 3 again. Page one stays at 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        HttpParams params = new HttpParams();
        // Every list request names the order group and the getOrderPage method, plus the page
        // number, the page size of 10 and the status from getStatus().
        params.put("_gp", "order");
        params.put("_mt", "getOrderPage");
        params.put("pageNo", pageNo);
        params.put("pageSize", size);
        params.put("status", getStatus());
        LogUtil.e(tag, "params=" + params.toString());
        // Tagging the request with this fragment lets OkGo find or cancel it by that tag.
        OkGo.<String>get("https://api.shop-backend.example/api/m.api")
                .tag(this)
                .params(params)
                .execute(stringCallBack);
    }

    /**
     * The row adapter of this tab.
     */
    protected BaseRecyclerViewAdapter<AllOrdersInfo, ?> newAdapter() {
        return new AllOrdersFragmentAdapter(context);
    }

    /**
     * The order status this tab lists; "" lists all orders.
     */
    protected String getStatus() {
        return "";
    }

    /**
     * 退款申请
     */
    private void getRefundData() {
        if (refundCallBack == null)
            refundCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseStr = response.body();
                    LogUtil.e(tag, "==============退款=========" + responseStr);
                    JSONObject json = JSON.parseObject(responseStr);
                    // Only a response that onResult lets through reloads page one and shows the
                    // success toast.
                    if (onResult(json)) return;
                    pageNo = 1;
                    getData();
                    ToastUtils.show("退款申请成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        // The order number goes straight into the query string of a POST that adds no body
        // parameters.
        String url = "https://api.shop-backend.example/api/m.api?_gp=order&_mt=refund&orderNo=" + orderNo;
        LogUtil.e(tag, "==============退款url=========" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(refundCallBack);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // This tv_cancel is the dialog's own button, found in the dialog view and not
                    // the row button with the same id; it only closes the dialog.
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_affirm:
                        // The dialog closes before the cancel request, which uses the orderNo
                        // stored by the last row click.
                        dialog.dismiss();
                        cancelData();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_promp_dialog, null);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(listener);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(listener);
        dialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        dialog.setContentView(view);
        // dialog窗口的效果
        WindowManager.LayoutParams pa = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width, for example 864 px on a 1080 px wide screen,
        // and sits centred.
        pa.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        pa.y = 0;
        pa.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(pa);
    }

    /**
     * 取消订单
     */
    private void cancelData() {
        if (cancelCallBack == null)
            cancelCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseStr = response.body();
                    LogUtil.e(tag, "====取消订单resp====" + responseStr);
                    JSONObject json = JSON.parseObject(responseStr);
                    // As with refund, a response that onResult handles stops here; otherwise the
                    // list reloads from page one.
                    if (onResult(json)) return;
                    pageNo = 1;
                    getData();
                    ToastUtils.show("订单取消成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        // Same form as the refund request, with the cancel method.
        String url = "https://api.shop-backend.example/api/m.api?_gp=order&_mt=cancel&orderNo=" + orderNo;
        LogUtil.e(tag, "====取消订单url ====" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(cancelCallBack);
    }

    /**
     *初始化 支付方式dialog
     */
    private void initModeDialog(){
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_finish:
                        modeDialog.dismiss();
                        break;
                    case R.id.img_wx_cb: {
                        // 0 微信
                        img_wx_cb.setImageResource(R.mipmap.icon_22);
                        // Tapping the checkbox marks it and selects method 0, the only method
                        // pay() acts on.
                        payment = 0;
                        break;
                    }
                    case R.id.btn_pay:
                        // The dialog closes before pay(), which may open the login screen instead
                        // of paying.
                        modeDialog.dismiss();
                        pay();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_pay_dialog, null);
        // Kept in fields because the row payment button and the checkbox handler update these
        // views after the dialog is built.
        tv_money = view.findViewById(R.id.tv_money);
        img_wx_cb = view.findViewById(R.id.img_wx_cb);
        img_wx_cb.setOnClickListener(listener);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(listener);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(listener);
        modeDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        modeDialog.setContentView(view);
        // dialog窗口的效果
        WindowManager.LayoutParams pa = modeDialog.getWindow().getAttributes();
        // Shown along the bottom edge at the full screen width.
        pa.gravity = Gravity.BOTTOM;
        pa.width = ScreenUtils.getScreenWidth();
        pa.y = 0;
        modeDialog.getWindow().setAttributes(pa);
    }

    /**
     * 支付
     */
    private void pay(){
        // 未登录则跳转到登录界面
        if (!UserManager.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Any other payment value falls through, and nothing is started.
        if (payment==0){//微信支付

            Intent intent = new Intent(context, WXPayActivity.class);
            Bundle bundle = new Bundle();
            // The key is orderId, but the value passed is the row's orderNo.
            bundle.putString("orderId", orderNo);
            bundle.putString("payMode", "WECHATPAY");
            bundle.putInt("payType",2);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
