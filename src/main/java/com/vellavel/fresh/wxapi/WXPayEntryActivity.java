/*
 * Receives the result of a WeChat payment through the WeChat Open SDK and reports it to the user.
 * onCreate builds the IWXAPI, finishes at once if the WeChat app is not installed, and otherwise
 * hands the launching intent to handleIntent with this activity as the event handler. onNewIntent
 * does the same for any later intent delivered to this instance. The SDK then calls back onResp,
 * which picks a toast and log message by error code and finishes the activity.
 */
package com.vellavel.fresh.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.vellavel.fresh.base.BaseActivity;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//初始化微信api
        // check() runs before handleIntent so that no intent is dispatched without WeChat
        // installed; it already shows its own toast, so this branch only closes the screen.
        if (!check()) {
            finish();
            return;
        }
        if (!api.handleIntent(getIntent(), this)) {//有可能返回false
            LogUtil.e(this, "参数不合法,支付失败");
            ToastUtil.shortshow(this, "参数不合法,支付失败");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the one just handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Each known error code gets its own log text; only ERR_OK shows no toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogUtil.e("微信支付成功");
                Bundle bundle = new Bundle();
                bundle.putString("title", "待收货");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                ToastUtil.shortshow(this, "支付失败,请重试");
                LogUtil.e("微信支付失败,一般错误=" + resp.errCode + "=" + resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.shortshow(this, "用户取消");
                LogUtil.e("微信用户取消" + resp.errStr);
                if (WXPayActivity.payType != 3)
                {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "待付款");
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtil.shortshow(this, "支付失败,请重试");
                LogUtil.e("微信发送失败" + resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.shortshow(this, "支付失败,请重试");
                LogUtil.e("微信认证被否决" + resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtil.shortshow(this, "支付失败,请重试");
                LogUtil.e("微信不支持的错误=" + resp.errStr);
                break;

            default:
                ToastUtil.shortshow(this, "支付失败,请重试");
                LogUtil.e("微信支付失败,错误=" + resp.errCode + "=" + resp.errStr);
                break;
        }
        // Finishing after the switch closes the activity for success, cancel and every error
        // alike, since the default branch catches unlisted codes.
        finish();
    }

    private boolean check() {// 检查是否安装微信

        if (!api.isWXAppInstalled()) {
            ToastUtil.longshow(this, "请先安装微信");
            return false;
        }
        return true;
    }

}
