/*
 * Builds the "me" page: it shows the current user's profile, inviter, order counts and
 * unread-message count, and routes taps on its entries to other screens. onCreateView inflates and
 * binds the layout and requests the service phone number. onResume fires four GET requests whose
 * callbacks fill the bound views and the fields errno, isChief, phone and money. onClick later
 * reads those fields, so what a tap does depends on which responses have arrived. Each callback is
 * built on first use and kept in a field, and every request is tagged with this fragment.
 */
package com.vellavel.fresh.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.home.activity.InformationActivity;
import com.vellavel.fresh.me.activity.CaptainActivity;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.me.activity.DeliveryTimeActivity_H5;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.OrdersActivity;
import com.vellavel.fresh.me.activity.PersonalDetailsActivity;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.me.activity.SetActivity;
import com.vellavel.fresh.me.activity.SnapActivity;
import com.vellavel.fresh.me.activity.TeamActivity;
import com.vellavel.fresh.me.activity.UserWithdrawalActivity;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Relies on BaseFragment for rootView, context, tag, startActivity and onResult. The JSON handling
 * in every callback goes through that onResult check.
 */
public class MeFragment extends BaseFragment {
    /**
     * The callback fields start null and are filled by the first call of the matching get method,
     * so later calls reuse one callback instance per request type.
     */
    StringCallback userCallBack;
    StringCallback fatherCallBack;
    StringCallback callBack;
    StringCallback infoCallBack;
    StringCallback phoneCallBack;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_wait_pay_count)
    TextView tv_wait_pay_count;//待付款
    @BindView(R.id.tv_await)
    TextView tv_await;//待收货
    @BindView(R.id.tv_tui_count)
    TextView tv_tui_count; //售后/退款
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;

    /**
     * Set only in the user-info onSuccess; empty until one arrives. Every gated click compares it
     * with "10001" and opens LoginActivity on a match.
     */
    String errno = "";
    /**
     * isChief, phone and money are copied from the user-info data object and stay null until a
     * response carrying data arrives. A later "10001" response leaves their previous values in
     * place.
     */
    String isChief;
    String phone;
    String money;
    String servicePhone;

    /**
     * One ButterKnife handler serves every listed view id, and the switch picks the action. Most
     * branches first check errno and send the user to LoginActivity instead of the target screen.
     */
    @OnClick({R.id.ll_info,R.id.civ_head, R.id.ll_after_sale, R.id.ll_all_orders,
            R.id.ll_await, R.id.ll_obligation, R.id.ll_sale_refund, R.id.tv_colonel,
            R.id.tv_rush, R.id.tv_coupon, R.id.tv_set, R.id.tv_invite, R.id.tv_1, R.id.tv_2,
            R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8,R.id.tv_me_map
    ,R.id.tv_service,R.id.tv_delivery_time})
    public void onClick(View view) {
        // A fresh Bundle is made on each click, but only the branches that put extras into it pass
        // it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //点击头像跳转个人信息
            case R.id.civ_head:
                // Before the user-info response arrives, errno is still "", so this check fails
                // and the target screen opens. Only an explicit "10001" reply redirects to login.
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(PersonalDetailsActivity.class);
                }
                break;
            case R.id.ll_info:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(InformationActivity.class);
                }
                break;
            //售后/退款
            case R.id.ll_after_sale:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    // The five order entries all open OrdersActivity and differ only in the
                    // "title" string placed in the bundle.
                    bundle.putString("title", "退款/售后");
                    startActivity(OrdersActivity.class, bundle);
                }
                break;

            //全部订单
            case R.id.ll_all_orders:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    bundle.putString("title", "全部订单");
                    startActivity(OrdersActivity.class, bundle);
                }
                break;
            //待收货
            case R.id.ll_await:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    bundle.putString("title", "待收货");
                    startActivity(OrdersActivity.class, bundle);
                }
                break;

            //待付款
            case R.id.ll_obligation:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    bundle.putString("title", "待付款");
                    startActivity(OrdersActivity.class, bundle);
                }
                break;

            //待评价
            case R.id.ll_sale_refund:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    bundle.putString("title", "待评价");
                    startActivity(OrdersActivity.class, bundle);
                }
                break;
            //邀请好友
            case R.id.tv_invite:
                // This entry and tv_2 to tv_8 only show the same toast, and they have no login
                // check.
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            //我的地址
            case R.id.tv_me_map:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    // The address screen gets two boolean extras, "tag" and "isClick", and both
                    // are false here.
                    bundle.putBoolean("tag", false);
                    bundle.putBoolean("isClick",false);
                    startActivity(ReceiverAddressActivity.class, bundle);
                }
                break;
            //优惠券
            case R.id.tv_coupon:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(CouponsActivity.class);
                }
                break;
            //提现
            case R.id.tv_1:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    // money is the raw balance string from the last user-info response, so it is
                    // null if no data has arrived yet.
                    bundle.putString("money", money);
                    startActivity(UserWithdrawalActivity.class, bundle);
                }
                break;
            //点击抢单跳转
            case R.id.tv_rush:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SnapActivity.class);
                }
                break;
            //成为团长
            case R.id.tv_colonel://-1 0 1 2
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    // isChief is expected to be "-1", "0", "1" or "2", taken from user info. "-1"
                    // and "2" open TeamActivity with the phone number, "1"
                    // opens CaptainActivity, and "0" only shows a toast. Any other value does
                    // nothing, as does none (no user info yet). The checks are separate ifs, but at
                    // most one can match.
                    if ("-1".equals(isChief)){
                        Bundle teamBundle = new Bundle();
                        teamBundle.putString("phone", phone);
                        startActivity(TeamActivity.class, teamBundle);
                    }
                    if ("0".equals(isChief)){
                        ToastUtils.show("团长正在审核中,请耐心等待!");

                    }
                    if ("1".equals(isChief)){
                        startActivity(CaptainActivity.class);
                    }
                    if ("2".equals(isChief)){
                        Bundle teamBundle = new Bundle();
                        teamBundle.putString("phone", phone);
                        startActivity(TeamActivity.class, teamBundle);
                    }
                }
                break;
            // tv_2 to tv_8 share the tv_invite toast and need no login.
            case R.id.tv_2:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_3:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_4:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_5:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_6:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_7:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            case R.id.tv_8:
                ToastUtils.show("优鲜达优选9月5日预计在徐州推出优鲜达公益");
                break;
            //跳转配送时段
            case R.id.tv_delivery_time:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                }else {
                    startActivity(DeliveryTimeActivity_H5.class);
                }
                break;
            case R.id.tv_set:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SetActivity.class);
                }
                break;
            //拨打电话
            case R.id.tv_service:
                if (errno.equals("10001")) {
                    startActivity(LoginActivity.class);
                } else {
                    // servicePhone is filled only by getPhoneData, so this toast appears until
                    // that request has succeeded with a non-empty value.
                    if (StringUtil.isEmpty(servicePhone)){
                        ToastUtils.show("抱歉！暂无客服电话");
                    }else {
                        // The number is passed exactly as the server returned it.
                        PhoneUtils.dial(servicePhone);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * rootView survives view recreation, so inflating and binding happen only when it is still
     * null. A reused view keeps its bound widgets and its earlier text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, rootView);
            //获取手机的状态栏高度
            ll_view.setMinimumHeight(PermissionHelper.getStatusBarHeight(context));
        }
        // This runs on every onCreateView, including when the cached rootView is reused, so the
        // service phone is fetched again each time.
        getPhoneData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserData();
        LogUtil.e(tag,"=================111111111111111111======================");
        geFatherData();
        getData();
        getInfoData();
    }

    /**
     * Fetches the profile for the current session. Its callback sets the errno field that gates
     * onClick and stores the money, isChief and phone values.
     */
    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    errno = jsonObject.getString("errno");
                    // errno=10001没有登录
                    if (errno.equals("10001")) {
                        tv_name.setText("用户尚未登录");
                        tv_money.setText("0.00");
                        Glide.with(context).load(R.mipmap.icon_placeholder).into(civ_head);
                        return;
                    }
                    // When BaseFragment's onResult returns true for the parsed reply, the rest of
                    // the handling is skipped and the views keep their old contents.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The profile views are updated only when "data" is present and non-empty.
                    if (!ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if (StringUtil.isEmpty(object.getString("nickname"))) {
                            tv_name.setText(object.getString(" "));
                        } else {
                            tv_name.setText(object.getString("nickname"));
                        }
                        //余额
                        money = object.getString("money");
                        // Both branches set the same text, so the balance view shows whatever
                        // string arrived.
                        if (StringUtil.isEmpty(money)) {
                            tv_money.setText(money);
                        } else {
                            tv_money.setText(money);
                        }
                        //头像
                        if (StringUtil.isEmpty(object.getString("avatarUrl"))) {
                            Glide.with(context).load(R.mipmap.icon_placeholder).into(civ_head);
                        } else {
                            Glide.with(context).load(object.getString("avatarUrl")).into(civ_head);
                        }
                        // These two values drive the tv_colonel branch of onClick. phone goes to
                        // TeamActivity for isChief "-1" and "2".
                        isChief=object.getString("isChief");
                        phone=object.getString("phone");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // tag(this) marks the request with the fragment, so OkGo can find or cancel it by that
        // tag.
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=user&_mt=getUserInfoByToken").tag(this).execute(userCallBack);
    }

    /**
     * 根据小我的信息获取我的邀请人信息
     */
    public void geFatherData() {
        // The errno here is a local variable that shadows the field, so this reply does not change
        // the login gate in onClick.
        if (fatherCallBack == null) {
            fatherCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String errno = jsonObject.getString("errno");
                    if (errno.equals("10001")) {
                        // For a logged-out user the signature line falls back to the default
                        // slogan.
                        tv_signature.setText("优鲜达，来了");
                        return;
                    }
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Only the first element of the "data" array is read. Its userDO nickname and
                    // phone are joined with no separator, so "Ann" and "123" become "Ann123".
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray!=null&&jsonArray.size()>0){
                        JSONObject object=jsonArray.getJSONObject(0);
                        JSONObject userDO=object.getJSONObject("userDO");
                        String nickName=userDO.getString("nickname");
                        // This local phone also shadows the field, so the inviter's number never
                        // reaches TeamActivity.
                        String phone=userDO.getString("phone");
                        // An empty nickname shows the slogan even when a phone is present, and so
                        // does an empty or missing array.
                        if (StringUtil.isEmpty(nickName)){
                            tv_signature.setText("优鲜达，来了");
                        }else {
                            tv_signature.setText(nickName+phone);
                        }

                    }else {
                        tv_signature.setText("优鲜达，来了");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                }
            };
        }
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=activity&_mt=selectFatherInviteByUserId").tag(this).execute(fatherCallBack);

    }

    /**
     * Fetches order counts for the three badges: noPay goes to tv_wait_pay_count, noGet to
     * tv_await and noCon to tv_tui_count.
     */
    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String errno = jsonObject.getString("errno");
                    // When logged out, all three badges are hidden and none of them gets text.
                    if (errno.equals("10001")) {
                        tv_wait_pay_count.setVisibility(View.GONE);
                        tv_await.setVisibility(View.GONE);
                        tv_tui_count.setVisibility(View.GONE);
                        return;
                    }
                    if (onResult(jsonObject)) {
                        return;
                    }
                    //获取data
                    JSONObject object = jsonObject.getJSONObject("data");
                    // Each badge is hidden when its count is empty or exactly "0" and otherwise
                    // shows the raw string. "5" shows "5", while "00" would still be shown.
                    if (StringUtil.isEmpty(object.getString("noPay")) || object.getString("noPay").equals("0")) {
                        tv_wait_pay_count.setVisibility(View.GONE);
                    } else {
                        tv_wait_pay_count.setVisibility(View.VISIBLE);
                        tv_wait_pay_count.setText(object.getString("noPay"));
                    }
                    if (StringUtil.isEmpty(object.getString("noGet")) || object.getString("noGet").equals("0")) {
                        tv_await.setVisibility(View.GONE);
                    } else {
                        tv_await.setVisibility(View.VISIBLE);
                        tv_await.setText(object.getString("noGet"));
                    }
                    if (StringUtil.isEmpty(object.getString("noCon")) || object.getString("noCon").equals("0")) {
                        tv_tui_count.setVisibility(View.GONE);
                    } else {
                        tv_tui_count.setVisibility(View.VISIBLE);
                        tv_tui_count.setText(object.getString("noCon"));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                }
            };
        }
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=user&_mt=getUserOrderCount").tag(this).execute(callBack);
    }

    /**
     * 消息数量
     */
    public void getInfoData() {
        if (infoCallBack == null) {
            infoCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    String errno = jsonObject.getString("errno");
                    if (errno.equals("10001")) {
                        tv_sum_number.setVisibility(View.GONE);
                        return;
                    }
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // "data" holds the count itself, read as a string, so the same rule as the
                    // order badges applies: empty or "0" hides the badge.
                    String number = jsonObject.getString("data");
                    if (StringUtil.isEmpty(number) || number.equals("0")) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText(number);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // This failure shows the net_fail toast. The user, inviter and order callbacks
                    // only call super.onError.
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=user&_mt=jPushInfoCount").tag(this).execute(infoCallBack);
    }
    /**
     * This request does no "10001" check, only onResult. servicePhone stays null until a successful
     * response, and it keeps its last value if a later request fails.
     */
    public void getPhoneData() {
        if (phoneCallBack == null) {
            phoneCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "===========消息数量 getInfoData=========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // On success the value of "data" replaces servicePhone. If it is empty, the
                    // tv_service tap shows the no-phone toast.
                    servicePhone = jsonObject.getString("data");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // As with the other requests, the call returns at once and servicePhone changes only when
        // the callback runs.
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=user&_mt=getKFPhone").tag(this).execute(phoneCallBack);
    }

}
