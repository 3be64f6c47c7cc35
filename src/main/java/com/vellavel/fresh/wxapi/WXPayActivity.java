package com.vellavel.fresh.wxapi;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;

/**
 * Pays an order with WeChat: checks that WeChat is installed, gets the order's prepay parameters
 * from the backend, signs them with WXSign and hands the PayReq to WeChat, which answers
 * WXPayEntryActivity. Shows nothing and closes once the request is handed on.
 */
public class WXPayActivity extends BaseActivity {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Merchant key that WXSign signs with.
     */
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";
    /**
     * Pay type of the last payment started (extra "payType"); WXPayEntryActivity reads it.
     */
    public static int payType;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        payType = bundle.getInt("payType");
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Without WeChat nothing is paid and the order stays unpaid.
        if (!api.isWXAppInstalled()) {
            ToastUtil.longshow(this, "请先安装微信");
            finish();
            return;
        }
        api.registerApp(APP_ID);
        getPayData(bundle.getString("orderId"), bundle.getString("payMode"));
    }

    /**
     * orderId holds the order number.
     */
    public void getPayData(String orderId, String payMode) {
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=order&_mt=wxPrepay&orderNo=" + orderId + "&payMode=" + payMode)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (onResult(jsonObject)) {
                            finish();
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        PayReq req = new PayReq();
                        req.appId = data.getString("appid");
                        req.partnerId = data.getString("partnerid");
                        req.prepayId = data.getString("prepayid");
                        req.nonceStr = data.getString("noncestr");
                        req.timeStamp = data.getString("timestamp");
                        req.packageValue = data.getString("package");
                        req.sign = WXSign.getWXSign(req.appId, req.nonceStr, req.packageValue, req.partnerId, req.prepayId, req.timeStamp, API_KEY);
                        api.sendReq(req);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(R.string.net_fail);
                        finish();
                    }
                });
    }
}
