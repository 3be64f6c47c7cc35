/*
 * Login screen that offers phone-number entry and WeChat authorization, and also locates the
 * device to pick a warehouse. A phone number that passes AmountUtil.isPhone is handed to
 * PhoneCodeActivity. WeChat goes through UMShareAPI, and the returned openid, unionid, name and
 * iconurl are stored in fields and preferences before wxLoginData posts them. That response either
 * sends the user to BindingPhoneActivity or fills UserManager and the accessToken header.
 * Meanwhile LocationService posts LocationEvents over EventBus; the first one triggers
 * getLocationData, which stores the warehouse id the server returns and stops the service. The
 * agreement text is built from HTML whose links are replaced by MyClickSpan.
 */
package com.vellavel.fresh.me.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.vellavel.fresh.tencentmap.event.LocationEvent;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.OkGoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.telmerix.utils.utils.ToastUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_html)
    TextView tv_html;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.btn_gain)
    Button btn_gain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        //定位相关
        Intent intent = new Intent(this, LocationService.class);
        // The service starts before EventBus registration, and its LocationEvents reach
        // onReciveLocation only once this activity is registered. It is stopped only from
        // getLocationData's success handler.
        startService(intent);

        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // init and setHtml use bound views, so both must run after ButterKnife.bind.
        init();
        setHtml();
    }

    public void init() {
        // The activity itself is the TextWatcher, so afterTextChanged restyles btn_gain on every
        // edit.
        et_phone_number.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_gain, R.id.tv_we_chat, R.id.titleBarView, R.id.tv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gain://获取验证码
                String phone = et_phone_number.getText().toString();
                // Only numbers accepted by AmountUtil.isPhone go on; anything else shows a toast
                // and the user stays on this screen.
                if (!AmountUtil.isPhone(phone)) {
                    ToastUtil.shortshow(this, "请输入正确的号码~");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                // The number and the type value ph go to PhoneCodeActivity, and finish() then
                // takes the login screen off the back stack.
                bundle.putString("type", "ph");
                startActivity(PhoneCodeActivity.class, bundle);
                finish();
                break;
            case R.id.tv_we_chat://微信授权
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq://QQ 待开发
                ToastUtil.shortshow(this, " 等待开发 ");
                break;
            case R.id.titleBarView:
                finish();
                break;
        }
    }

    /**
     * The WeChat onComplete callback fills these, and wxLoginData reads them when it builds its
     * request, so they hold the values from the latest authorization.
     */
    String openid, unionid, name, iconurl;

    private void authorization(SHARE_MEDIA share_media) {
        // WeChat's package name is checked first; if the app is not installed, no authorization is
        // attempted.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.show("请先安装微信");
            return;
        }

        UMShareAPI umShareAPI = UMShareAPI.get(LoginActivity.this);
        UMShareConfig config = new UMShareConfig();
        // The config asks UMeng to authorize as part of fetching user info, and it is applied
        // before getPlatformInfo is called.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e(tag, "onStart授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                LogUtil.e(tag, "onComplete授权完成");

                // Only WeChat results are handled; a completion from any other platform is
                // ignored.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    unionid = data.get("unionid");
                    name = data.get("name");
                    iconurl = data.get("iconurl");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openid", openid);
                    editor.putString("unionid", unionid);
                    editor.putString("name", name);
                    editor.putString("iconurl", iconurl);
                    // commit() writes synchronously, so the four values are saved before
                    // wxLoginData runs.
                    editor.commit();

                    Toast.makeText(context,"微信授权成功" + "\nopenid=" + openid + "=name=" + name, Toast.LENGTH_SHORT).show();
                    // This is called only after the fields above are set, because the login
                    // request reads openid, name and iconurl from them.
                    wxLoginData();//微信开放平台授权登陆
                }
            }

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

    StringCallback wxCallBack;

    public void wxLoginData() {
        // The handler is created once; later logins reuse it.
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A response with no data object ends quietly and the screen stays open.
                    if (data == null) return;
                    // The openid is passed on under the key openId so BindingPhoneActivity can
                    // link it, and login does not finish on this path.
                    if (data.getIntValue("status") == -1) {//未绑定手机号 跳转绑定手机号页面
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openid);
                        startActivity(BindingPhoneActivity.class, bundle);
                        finish();
                    } else {//绑定过手机号的 设置参数 保存个人信息
                        // The token is added through OkGoUtil as a default header for later
                        // requests, and the same token is also kept in UserManager below.
                        OkGoUtil.addHeader("accessToken", data.getString("accessToken"));
                        // The user id becomes the JPush alias, and 0 is the sequence number sent
                        // with the request.
                        JPushInterface.setAlias(context, 0, data.getString("id"));
                        UserManager userManager = UserManager.getInstance();
                        userManager.setLogin(true);
                        userManager.setAccessToken(data.getString("accessToken"));
                        userManager.setId(data.getIntValue("id"));
                        userManager.setAvatarUrl(data.getString("avatarUrl"));
                        userManager.setNickname(data.getString("nickname"));
                        userManager.setPhone(data.getString("phone"));
                        userManager.setIsChief(data.getIntValue("isChief"));
                        userManager.setOrderNum(data.getIntValue("orderNum"));
                        // The screen closes only after UserManager holds the login state.
                        finish();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(tag, "onError=wxLoginData");
                    super.onError(response);

                }
            };
        }

        // 查询参数编码, 防止昵称等含 & # + 时破坏请求
        OkGo.<String>post("https://api.shop.example/api/m.api?_gp=user&_mt=thirdPartLoginIOS&loginType=2&ip=" + AmountUtil.getIPAddress(context) + "&appOpenId=" + Uri.encode(openid) + "&nickName=" + Uri.encode(name) + "&avatarUrl=" + Uri.encode(iconurl))//
                .tag(this)//
                .execute(wxCallBack);
    }

    /**
     * ====================================EditText监听输入================================================
     **/
    //输入之后按钮改变颜色
    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.e(tag, "===============1111111111111111111============" + s);
        // Empty text gets the gray shape and non-empty text the green one; the text colour is
        // white in both cases, so only the background changes.
        if (StringUtil.isEmpty(s.toString()) || s.toString().length() <= 0) {
            btn_gain.setBackgroundResource(R.drawable.shape_gray_cccccc_20);
            btn_gain.setTextColor(getResources().getColor(R.color.color_ffffff));
        } else {
            btn_gain.setBackgroundResource(R.drawable.shape_green_36b542_20);
            btn_gain.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    /**
     * TextWatcher requires beforeTextChanged and onTextChanged, but neither does anything here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * ====================================EditText监听输入================================================
     **/

    /**
     * ====================================设置协议文本================================================
     **/
    public void setHtml() {
        // The two anchors' href values serve only as keys matched in MyClickSpan.onClick; the
        // click spans that replace the link spans never open them as web addresses.
        String html = "<font style=\"color: #94979d;font-size: 20px;\">登录代表同意</font>\n" +
                "<a href=\"http://1\"><font style=\"color: #ff9900;font-size: 20px;\">鲜果坊用户协议</font></a>\n" +
                "&nbsp;&nbsp;\n" +
                "<a href=\"http://2\"><font style=\"color: #ff9900;font-size: 20px;\">,隐私政策</font></a> \n" +
                "<font style=\"color: #94979d;font-size: 20px;\">并授权使用您的鲜果坊账号信息 (如昵称,头像,收货地址)一便您统一管理</font>\t\n";
        tv_html.setText(Html.fromHtml(html));
        // Setting the movement method before reading the text makes the TextView hold it as a
        // Spannable, which the instanceof check relies on; it also lets the spans receive clicks.
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());
        // 获取TextView的字符串对象
        CharSequence text = tv_html.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) tv_html.getText();
            // The anchor URLSpans are collected before clearSpans, because their start and end
            // offsets are needed to place the replacement spans.
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span from the copy, including the URLSpans that would open
            // the href, so only the MyClickSpans added below remain.
            style.clearSpans();

            for (URLSpan url : urls) {
                // 循环将所有URL的样式取消。然后添加点击事件
                MyClickSpan myURLSpan = new MyClickSpan(url.getURL());
                // Offsets from spannable are valid in style because the builder holds the same
                // characters.
                style.setSpan(myURLSpan, spannable.getSpanStart(url), spannable
                        .getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Without this replacement the original URLSpans would stay, and a click would try to
            // open the href value.
            tv_html.setText(style);
        }
    }

    // 设置文本单击事件
    private class MyClickSpan extends ClickableSpan {
        String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Link text is drawn green, without underline, on a white background, overriding the
            // link style set by super.
            ds.setColor(Color.parseColor("#36B542"));
            ds.setUnderlineText(false);
            ds.bgColor = Color.WHITE;
        }

        @Override
        public void onClick(View widget) {
            // Hrefs are matched as exact strings: the first anchor opens ProtocolActivity, the
            // second opens PrivacyPolicyActivity, and any other value does nothing.
            if (url.equals("http://1")) {
                startActivity(new Intent(context, ProtocolActivity.class));
            }
            if (url.equals("http://2")) {
                startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }
        }
    }
    /**
     * ====================================设置协议文本================================================
     **/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is how the WeChat authorization outcome reaches the
        // UMAuthListener given in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ====================================定位相关================================================
     **/
    double lat, lng;
    /**
     * This flag ensures the warehouse lookup runs at most once per activity instance, however many
     * location events arrive.
     */
    boolean isFirstLocatioSuccess = false;
    String warehouseId;

    //eventBus 监听位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent locationEvent) {
        TencentLocation location = locationEvent.getTencentLocation();
        // Coordinates update on every event, even after the lookup has run, so lat and lng hold
        // the most recently delivered fix.
        lat = location.getLatitude();
        lng = location.getLongitude();

        if (isFirstLocatioSuccess)
            return;
        isFirstLocatioSuccess = true;
        getLocationData();//请求仓库位置
    }

    StringCallback locationCallBack;

    //请求仓库位置
    public void getLocationData() {
        // The handler is created once and reused.
        if (locationCallBack == null) {
            locationCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "============请求仓库位置  getLocationData===========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) return;
                    data.getString("name");
                    warehouseId = data.getString("id");
                    LogUtil.e(tag, "=================请求仓库位置id================" + warehouseId);
                    // The warehouse id is stored in UserManager, and the location service is then
                    // stopped because no further fix is needed.
                    UserManager.getInstance().setwId(warehouseId);
                    context.stopService(new Intent(context, LocationService.class));//停止定位
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // lat and lng are appended in Java's default double format; for example, 31.2304 and
        // 121.4737 give lat=31.2304&lng=121.4737.
        OkGo.<String>post("https://api.shop.example/api/m.api?_gp=user&_mt=getRecentlyStorageInfo&lat=" + lat + "&lng=" + lng).tag(this).execute(locationCallBack);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps location events from reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * ====================================定位相关================================================
     **/
}
