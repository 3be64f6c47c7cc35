/*
 * Shows the order-confirmation screen and submits the order. onCreate reads the cart ids, total,
 * shipping fee and pre-order flag from the intent extras, then sets up the list, the delivery-time
 * picker and the payment dialog and loads the cart lines. onResume reloads the default address
 * each time the screen comes back. Remark and coupon choices come back through onActivityResult,
 * and a new coupon triggers a request that recalculates the payable amount. Submitting posts an
 * order built from the shared fields; on success a bottom dialog opens, and paying hands the
 * returned order number to the WeChat pay screen.
 */
package com.vellavel.fresh.third.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.OrdersActivity;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.third.adpter.OrderConfirmationAdapter;
import com.vellavel.fresh.third.bean.OrderConfirmationInfo;
import com.vellavel.fresh.utils.DateUtils;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.wxapi.WXPayActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderConfirmationActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    RecyclerView xrv;
    /**
     * Holds the cart lines; getData clears it and refills it from each order-info response.
     */
    OrderConfirmationAdapter adapter;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_moneys)
    TextView tv_moneys;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_shipping_fee)
    TextView tv_shipping_fee;

    @BindView(R.id.tv_address_blank)
    TextView tv_address_blank;
    @BindView(R.id.ll_address_blank)
    LinearLayout ll_address_blank;

    /**
     * Each callback is created on first use and then reused for every later request of the same
     * kind.
     */
    StringCallback callBack;
    StringCallback defaultCallBack;
    StringCallback discountCallBack;
    StringCallback upCallBack;
    /**
     * Passed unchanged from the launching intent to the order-info request and, as
     * OrderRequestSkuDTO, to the order insert.
     */
    String ids;
    /**
     * Pre-discount total from the intent. It is sent to the order-info request, the coupon screen
     * and the discount request, while the insert sends moneys instead.
     */
    String totalPrice;
    /**
     * Id of the default address from getDefaultAddress; it stays null until that response arrives
     * with data.
     */
    String siteId;
    /**
     * Label shown in tv_select_time and sent verbatim as predictTime when the order is submitted.
     */
    String scheduledTime;
    String moneys;
    String orderNumber;
    /**
     * Set once in init to now plus 30 minutes; its epoch millis become gmtPredict, and picker
     * choices never change it.
     */
    Calendar ca;
    /**
     * 0 selects the same-day label; any other value selects the next-day label, both in init and
     * in the picker listener.
     */
    int ispre;
    /**
     * Chosen coupon id, taken from the order-info response or the coupon screen; it stays 0 if
     * neither provides one.
     */
    int ucId;
    String notes = "";
    List<String> pickerList = new ArrayList<>();
    OptionsPickerView optionPicker;


    Dialog modeDialog;
    TextView tv_money;
    ImageView img_wx_cb;
    /**
     * Payment mode; 0 is the only value set by the dialog and the only one pay acts on.
     */
    int payment = 0;

    @OnClick({R.id.tv_select_time, R.id.ll_remark, R.id.ll_coupon, R.id.ll_adress, R.id.img_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                optionPicker.show();
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(this, NotesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("notes", notes);
                intent.putExtras(bundle);
                // Request code 1 is matched against result code 1 in onActivityResult to read the
                // remark back.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_coupon:
                Intent couponIntent = new Intent(this, SelectCouponsActivity.class);
                Bundle couponBundle = new Bundle();
                couponBundle.putString("totalPrice", totalPrice);
                couponIntent.putExtras(couponBundle);
                // Request code 2 pairs with result code 2 for the coupon result; the pre-discount
                // total lets that screen judge which coupons apply.
                startActivityForResult(couponIntent, 2);
                break;
            case R.id.ll_adress:
                Bundle addressBundle = new Bundle();
                addressBundle.putBoolean("isTrue", true);
                addressBundle.putBoolean("isClick", false);
                // Started without a result, so any address change there is picked up by the
                // getDefaultAddress call in onResume.
                startActivity(ReceiverAddressActivity.class, addressBundle);
                break;
            case R.id.img_up:
                upData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs the result code to equal the request code, so cancelled or other
        // results leave the remark and coupon unchanged.
        if (requestCode == 1 && resultCode == 1) {
            notes = data.getStringExtra("etext");
            tv_remark.setText(notes);
        }
        if (requestCode == 2 && resultCode == 2) {
            // If the extra is missing, the given default is used instead of 0.
            ucId = data.getIntExtra("ucId", 108);
            String discount = data.getStringExtra("discount");
            String title = data.getStringExtra("title");
            tv_coupon.setText(title);
            tv_value.setText("-¥ " + discount);
            // Asks the server for the payable amount with the new ucId. The discount shown on the
            // line above is only the screen's value, and the server's figure replaces moneys.
            getDiscountData();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
        initPicker();
        getData();
        initModeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDefaultAddress();
    }

    public void init() {
        // The launching intent must carry extras; ispre falls back to 0, meaning the same-day
        // flow, when the key is absent.
        ispre = getIntent().getExtras().getInt("ispre");
        ids = getIntent().getExtras().getString("ids", "105");
        totalPrice = getIntent().getExtras().getString("totalPrice", "105.05");
        tv_sum.setText(totalPrice);
        double sem = getIntent().getExtras().getDouble("sem");
        tv_shipping_fee.setText("¥" + sem);
        ca = Calendar.getInstance();
        // Calendar is lenient by default, so overflowing minutes roll into the hour. For example,
        // 10:50 becomes MINUTE 80, which normalises to 11:20.
        ca.set(Calendar.MINUTE, ca.get(Calendar.MINUTE) + 30);
        scheduledTime = "尽快送达 (预计" + DateUtils.formatDate(ca.getTime()) + "送达 )";
        if (ispre == 0) {
            tv_select_time.setText(scheduledTime);
        } else {
            scheduledTime = "次日达(预计11:00 - 11:30送达)";
            tv_select_time.setText(scheduledTime);
        }
        // Vertical scrolling is disabled so the list does not scroll on its own; the onMeasure
        // override only delegates to the default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(linearLayoutManager);
        xrv.setHasFixedSize(true);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new OrderConfirmationAdapter(context);
        xrv.setAdapter(adapter);
    }

    public void initPicker() {

        // Only the first column is used. options1 indexes pickerList, so choosing index 2 yields
        // "12:30-13:00" inside the label that matches ispre.
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (ispre == 0) {
                    scheduledTime = "尽快送达 (预计" + pickerList.get(options1) + "送达 )";
                    tv_select_time.setText(scheduledTime);
                } else {
                    scheduledTime = "次日达(预计" + pickerList.get(options1) + "送达)";
                    tv_select_time.setText(scheduledTime);
                }
            }
        };
        // setSelectOptions(3) preselects the fourth entry, "13:00-13:30", once setPicker supplies
        // the list below.
        optionPicker = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确认")//确定按钮文字
                .setSubCalSize(14)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.color_39b644))//确定按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.text_color_666666))//取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.text_color_36b542))//设置选中文本的颜色值
                .setSelectOptions(3)
                .build();

        // Sixteen half-hour slots run from 11:30 to 19:30. They are filled after build but before
        // setPicker, which is the call that hands the list to the picker.
        pickerList.add("11:30-12:00");
        pickerList.add("12:00-12:30");
        pickerList.add("12:30-13:00");
        pickerList.add("13:00-13:30");
        pickerList.add("13:30-14:00");
        pickerList.add("14:00-14:30");
        pickerList.add("14:30-15:00");
        pickerList.add("15:00-15:30");
        pickerList.add("15:30-16:00");
        pickerList.add("16:00-16:30");
        pickerList.add("16:30-17:00");
        pickerList.add("17:00-17:30");
        pickerList.add("17:30-18:00");
        pickerList.add("18:00-18:30");
        pickerList.add("18:30-19:00");
        pickerList.add("19:00-19:30");
        optionPicker.setPicker(pickerList);

    }

    /**
     * Fetches the default address. With no data it shows the blank prompt and hides the address
     * block. Otherwise it fills the name, phone and joined address and records siteId for the
     * order.
     */
    private void getDefaultAddress() {
        if (defaultCallBack == null) {
            defaultCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    LogUtil.e(tag, "=================默认地址===========" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // A true result from onResult ends handling here, before any view is touched.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        ll_address_blank.setVisibility(View.GONE);
                        tv_address_blank.setVisibility(View.VISIBLE);
                    } else {
                        ll_address_blank.setVisibility(View.VISIBLE);
                        tv_address_blank.setVisibility(View.GONE);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.isEmpty()) {
                            return;
                        }
                        siteId = data.getString("id");
                        String consignee = data.getString("consignee");
                        tv_name.setText(consignee);
                        String phone = data.getString("phone");
                        tv_tel.setText(phone);
                        String province = data.getString("province");
                        String city = data.getString("city");
                        String county = data.getString("county");
                        String street = data.getString("street");
                        String addressDetail = data.getString("addressDetail");
                        String address = data.getString("address");
                        // The six parts are joined with single spaces, in order from province to
                        // address.
                        tv_address.setText(province + " " + city + " " + county + " " + street + " " + addressDetail + " " + address);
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
        // Requests are tagged with this activity so OkGo can cancel them by tag.
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=address&_mt=getDefAddress")
                .tag(this)
                .execute(defaultCallBack);
    }

    /**
     * Loads the cart lines, the payable amount and the default coupon for ids and totalPrice.
     */
    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.isEmpty()) {
                        return;
                    }
                    moneys = data.getString("moneys");
                    tv_moneys.setText(moneys);
                    // tv_money is the amount label inside the payment dialog, so it and the page
                    // total show the same moneys.
                    tv_money.setText(moneys);
                    String cartList = data.getJSONArray("carts").toString();
                    // The adapter is cleared before parsing, so an empty carts list leaves an
                    // empty list and returns before the coupon views are updated.
                    adapter.clear();
                    List<OrderConfirmationInfo> infoList = JSON.parseArray(cartList, OrderConfirmationInfo.class);
                    if (ListUtil.isEmpty(infoList)) {
                        return;
                    }
                    adapter.addDataList(infoList);
                    adapter.notifyDataSetChanged();
                    JSONObject discountCoupon = data.getJSONObject("discountCoupon");
                    String title = discountCoupon.getString("title");
                    tv_coupon.setText(title);
                    // An empty discount shows zero and leaves ucId unchanged. Otherwise the
                    // coupon's id becomes ucId, so the insert uses it unless the coupon screen
                    // picks another.
                    if (ObjectUtils.isNullOrEmpty(discountCoupon.getString("discount"))) {
                        tv_value.setText("¥ 0.00");
                    } else {
                        ucId = discountCoupon.getIntValue("id");
                        String value = discountCoupon.getString("discount");
                        tv_value.setText("-¥ " + value);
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
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=order&_mt=selectOrderInfos&ids=" + ids + "&totalPrice=" + totalPrice)
                .tag(this)
                .execute(callBack);
    }

    /**
     * Recalculates only moneys and the two amount labels. The coupon title and value were already
     * set by onActivityResult.
     */
    private void getDiscountData() {
        if (discountCallBack == null) {
            discountCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.isEmpty()) {
                        return;
                    }
                    moneys = data.getString("moneys");
                    tv_moneys.setText(moneys);
                    tv_money.setText(moneys);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>get("https://api.grocer.example/api/m.api?_gp=order&_mt=ChooseDiscount&couponId=" + ucId + "&totalPrice=" + totalPrice)
                .tag(this)
                .execute(discountCallBack);
    }


    /**
     * Submits the order. On success it stores the returned order number and opens the payment
     * dialog.
     */
    private void upData() {
        if (upCallBack == null) {
            upCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Here data is a plain string, the order number, which pay later forwards as
                    // orderId.
                    orderNumber = jsonObject.getString("data");
                    modeDialog.show();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The remark is free user text, so it is encoded to stay a single query value
        String api = "https://api.grocer.example/api/m.api?_gp=order&_mt=takeOrderInsert&takeWay=cart&channel=android&formType=2&OrderRequestSkuDTO=" + ids + "&totalPrice=" + moneys + "&addressId=" + siteId + "&predictTime=" + scheduledTime + "&gmtPredict=" + ca.getTime().getTime() + "&storageId=" + UserManager.getInstance().getwId() + "&mono=" + Uri.encode(tv_remark.getText().toString()) + "&userCouponId=" + ucId + "&isPre=" + ispre;
        LogUtil.e(tag, "=========提交订单=========" + api);
        OkGo.<String>post(api)
                .tag(this)
                .execute(upCallBack);
    }


    /**
     * Builds the bottom payment dialog once. It handles three taps: the WeChat checkbox sets
     * payment, pay dismisses and calls pay, and close opens the orders list.
     */
    private void initModeDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_wx_cb:
                        // Only one payment option exists here, so tapping it always sets the
                        // checked icon and mode 0.
                        img_wx_cb.setImageResource(R.mipmap.icon_22);
                        payment = 0;
                        break;
                    case R.id.btn_pay:
                        modeDialog.dismiss();
                        pay();
                        break;
                    case R.id.img_finish:
                        // Closing without paying opens the orders list filtered by the
                        // pending-payment title, then finishes this screen so it cannot be
                        // resubmitted by going back.
                        modeDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "待付款");
                        startActivity(OrdersActivity.class, bundle);
                        finish();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.layout_pay_dialog, null);
        tv_money = view.findViewById(R.id.tv_money);
        img_wx_cb = view.findViewById(R.id.img_wx_cb);
        img_wx_cb.setOnClickListener(onClickListener);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(onClickListener);
        ImageView img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(onClickListener);
        modeDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        modeDialog.setContentView(view);
        Window window = modeDialog.getWindow();
        // Anchors the dialog to the bottom edge at the full screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        params.y = 0;
        window.setAttributes(params);
    }

    /**
     * Starts payment for orderNumber. A logged-out user is sent to login instead; this screen
     * stays open and the dialog is already dismissed.
     */
    private void pay() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (payment == 0) {
            Intent intent = new Intent(context, WXPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderNumber);
            bundle.putString("payMode", "WECHATPAY");
            // Any payment value other than 0 leaves this method without doing anything.
            bundle.putInt("payType", 2);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishes after starting the pay screen, so going back does not return to a
            // confirmation screen whose order was already placed.
            finish();
        }
    }
}
