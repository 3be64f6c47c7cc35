/*
 * Runs a verification-code screen for a phone number. On creation it reads openId, phone and type
 * from the intent extras, asks the server to send a code, and starts a countdown shown in tv_time.
 * When the code view reports an entered code, type "ph" sends a phone login-or-register request,
 * and any other type sends a request that binds the phone to the openId. On success, each request
 * puts the returned accessToken into a request header and into UserManager, and sets the push
 * alias to the user id. A phone login whose data has no androidOpenId then runs a WEIXIN
 * authorization and posts the openid, avatar and nickname it gets back before closing.
 */
package com.vellavel.fresh.me.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.OkGoUtil;
import com.vellavel.fresh.view.PhoneCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class PhoneCodeActivity extends BaseActivity {

    @BindView(R.id.pcv)
    PhoneCodeView pcv;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * phone and openId are replaced from the extras when there are any; a key that is absent there
     * becomes null. phone is used both in the on-screen prompt and in every request URL.
     */
    String phone = "";
    String openId = "";
    /**
     * Set only from the extras: the value "ph" selects loginData, and any other value selects
     * loginWxData.
     */
    String type;
    /**
     * Each callback is built on first use and then reused, so a user who enters the code again
     * gets the same listener instance.
     */
    StringCallback smsCallBack, loginCallBack, wxCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code);
        // Binding has to come before init, because init reads pcv and tv_phone.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // Runs after init so that phone already holds the value from the extras; if run first, the
        // code request would go out with the empty default.
        getSMSData();
    }

    private void init() {
        // With no extras, phone and openId stay "" and type stays null.
        if (getIntent().getExtras() != null) {
            openId = getIntent().getExtras().getString("openId");
            phone = getIntent().getExtras().getString("phone");
            type = getIntent().getExtras().getString("type");
            tv_phone.setText("验证码已发送至+" + phone);
        }
        pcv.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // The code view calls onSucess with the full code; the type chosen when the screen
                // opened decides which request is sent.
                if (type.equals("ph")) {
                    loginData(code);
                } else {
                    loginWxData(code);
                }
            }

            @Override
            public void onInput() {

            }
        });
    }

    /**
     * The binding class attaches this as a debouncing click listener on titleBarView, so rapid
     * repeat taps reach it only once.
     */
    @OnClick({R.id.titleBarView})
    public void onClick(View view) {
        if (view.getId() == R.id.titleBarView) {
            finish();
        }
    }

    /**
     * Sends the phone number and code for login or registration. The request is sent only if
     * READ_PHONE_STATE is held; if it is missing, a toast appears and nothing is sent.
     */
    private void loginData(String verifyCode) {
        if (loginCallBack == null) {
            loginCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "==============手机号码验证  loginData=============");
                    JSONObject resultJson = JSON.parseObject(result);
                    // When the inherited onResult returns true, the branch is empty and the
                    // response is ignored here; only a false result goes on to read data.
                    if (PhoneCodeActivity.this.onResult(resultJson, true)) {

                    } else {
                        // A null or empty data object ends the handling without changing login
                        // state or closing the screen.
                        if (ObjectUtils.isNullOrEmpty(resultJson.getJSONObject("data"))) {
                            return;
                        }
                        JSONObject data = resultJson.getJSONObject("data");
                        if (data.isEmpty()) {
                            return;
                        }
                        String androidOpenId = data.getString("androidOpenId");
                        String accessToken = data.getString("accessToken");
                        // The token is added to the shared request headers so later requests carry
                        // it, and it is also saved in UserManager below.
                        OkGoUtil.addHeader("accessToken", accessToken);
                        // The push alias is the user id with sequence 0.
                        JPushInterface.setAlias(context, 0, data.getString("id"));

                        UserManager userManager = UserManager.getInstance();
                        userManager.setLogin(true);//记录登录状态
                        userManager.setId(data.getIntValue("id"));
                        userManager.setPhone(data.getString("phone"));
                        userManager.setOrderNum(data.getIntValue("orderNum"));
                        userManager.setAccessToken(data.getString("accessToken"));

                        // An empty androidOpenId keeps the screen open and starts authorization;
                        // otherwise the screen closes at once.
                        if (StringUtil.isEmpty(androidOpenId)) {
                            authorization(SHARE_MEDIA.WEIXIN);
                        } else {
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network errors only log and show a toast; the screen stays open so the code
                    // can be entered again.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);

                }
            };
        }
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            ToastUtils.show("权限不足,请授予读取手机状态权限");
            return;
        }
        String url = "https://api.grocer.example/api/m.api?_gp=user&_mt=phoneLoginOrRegister&phone="
                + phone + "&verifyCode=" + verifyCode + "&deviceModel=";
        // Tagging with the activity groups this request under it, so it can be cancelled by that
        // tag.
        OkGo.<String>get(url).tag(this)
                .execute(loginCallBack);
    }

    /**
     * Binds the phone to the openId from the extras. Unlike loginData it has no permission check,
     * it also stores avatar, nickname and isChief, and it always closes the screen on a usable
     * response.
     */
    private void loginWxData(String verifyCode) {
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "===========微信绑定========");
                    JSONObject resultJson = JSON.parseObject(result);
                    if (PhoneCodeActivity.this.onResult(resultJson, true)) {

                    } else {
                        if (ObjectUtils.isNullOrEmpty(resultJson.getJSONObject("data"))) {
                            return;
                        }
                        JSONObject data = resultJson.getJSONObject("data");
                        if (data.isEmpty()) {
                            return;
                        }
                        String accessToken = data.getString("accessToken");
                        OkGoUtil.addHeader("accessToken", accessToken);
                        JPushInterface.setAlias(context, 0, data.getString("id"));
                        UserManager userManager = UserManager.getInstance();
                        userManager.setLogin(true);//记录登录状态
                        userManager.setAccessToken(data.getString("accessToken"));
                        userManager.setId(data.getIntValue("id"));
                        userManager.setAvatarUrl(data.getString("avatarUrl"));
                        userManager.setNickname(data.getString("nickname"));
                        userManager.setPhone(data.getString("phone"));
                        userManager.setIsChief(data.getIntValue("isChief"));
                        userManager.setOrderNum(data.getIntValue("orderNum"));
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.grocer.example/api/m.api?_gp=user&_mt=thirdBindPhone&loginType=2&phone="
                + phone + "&verifyCode=" + verifyCode + "&openId=" + openId;
        OkGo.<String>get(url).tag(this)
                .execute(wxCallBack);
    }

    /**
     * Set in the authorization onComplete and read by wxBundleData, so they hold values only after
     * a completed WEIXIN authorization.
     */
    String openid, name, iconurl, unionid;
    StringCallback bindCallBack;

    /**
     * The parameter shadows the String field type. If the app package checked below is not
     * installed, it shows a toast and returns without authorizing. getPlatformInfo reports back
     * asynchronously through the listener.
     */
    private void authorization(SHARE_MEDIA type) {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.show("请先安装微信");
            return;
        }
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        //做到每次点击进行授权弹出授权页面
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e(tag, "onStart授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                LogUtil.e(tag, "onComplete授权完成");
                //微信授权
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    openid = map.get("openid");
                    unionid = map.get("unionid");
                    name = map.get("name");
                    iconurl = map.get("iconurl");
                    // commit writes synchronously, so the four values are stored before the bind
                    // request goes out.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openid", openid);
                    editor.putString("unionid", unionid);
                    editor.putString("name", name);
                    editor.putString("iconurl", iconurl);
                    editor.commit();
                    Toast.makeText(context, "微信授权成功\n" + "openid=" + openid + "=name=" + name, Toast.LENGTH_SHORT).show();
                    // Reads the fields that were just assigned above.
                    wxBundleData();
                }
            }

            // Failure and cancel only show a toast; the login that came before stays in effect and
            // the screen stays open.
            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtil.e(tag, "onError授权失败");
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                LogUtil.e(tag, "onCancel授权取消");
                ToastUtils.show("授权取消");
            }
        });
    }

    // 添加绑定微信
    public void wxBundleData() {
        // Posts the authorized openid, avatar and nickname as URL-encoded query parameters. A
        // false onResult shows a toast and closes the screen; a true one returns and leaves the
        // screen open.
        if (bindCallBack == null) {
            bindCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtils.show("绑定成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // For example, the nickname "a b" is sent as "a+b", and an unset iconurl is sent as the
        // text "null".
        String url = "https://api.grocer.example/api/m.api?_gp=user&_mt=thirdBindAPPOpenId"
                + "&openId=" + encode(openid)
                + "&avatarUrl=" + encode(iconurl)
                + "&nickname=" + encode(name);
        OkGo.<String>post(url).tag(this)
                .execute(bindCallBack);
    }

    // 对查询参数进行 URL 编码，null 保持为 "null"
    private static String encode(String value) {
        try {
            // Java requires UTF-8 support, so the catch branch returns the raw text only if
            // encoding fails anyway.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Sends the code request and starts the countdown; a successful reply is only logged and
     * passed to onResult.
     */
    private void getSMSData() {
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "=====获取验证码=========" + result);
                    JSONObject resultJson = JSON.parseObject(result);
                    if (PhoneCodeActivity.this.onResult(resultJson, true)) {

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.grocer.example/api/m.api?_gp=user&_mt=sendVerifyCode&phone=" + phone;
        OkGo.<String>get(url).tag(this)
                .execute(smsCallBack);
        // The countdown starts as soon as the request is queued, not when the reply comes, so it
        // runs even if sending fails.
        startTimer();
    }

    /**
     * Decremented on the Timer thread and reset on the handler's thread; message 2 puts it back to
     * 60 for the next countdown.
     */
    private int countSeconds = 60;
    Timer timer;

    /**
     * Reuses one Timer and schedules a task that fires at once and then every 1000 ms. Trace: the
     * first run takes 60 to 59 and the text shows 59; the 60th run shows 0; the 61st run reaches
     * -1, sends message 2 and cancels the task.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // Only the task is cancelled; the Timer thread stays alive and is reused by
                    // the next startTimer.
                    this.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Created while the activity is being constructed, so messages are handled on the main thread
     * where tv_time can be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_time.setText(countSeconds + "秒后重新获取验证码");
                    break;
                case 2:
                    // Reset before the text changes, so the countdown displays start from 59
                    // again.
                    countSeconds = 60;
                    tv_time.setText("获取验证码");
                    break;
            }
        }

    };

}
