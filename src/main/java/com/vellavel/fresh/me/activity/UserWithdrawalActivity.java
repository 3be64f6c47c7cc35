/*
 * Runs a screen for withdrawing balance to a WeChat wallet: it shows the balance passed in the
 * launching intent, takes an amount typed by the user, and lists past withdrawals fetched from a
 * server. onCreate binds the views, then init reads the balance and sets up the list, and getData
 * loads the history. The "all" action fills the field with the balance capped at 9.80. The confirm
 * button sends the typed amount, and a success refetches both the balance and the history. The
 * three request callbacks are each built on first use, then reused, and every request is tagged
 * with the activity.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.me.adapter.UserWithdrawalAdapter;
import com.vellavel.fresh.me.bean.DepositInfo;
import com.vellavel.fresh.utils.EditTextHint;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

public class UserWithdrawalActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Each callback is created the first time its request runs and is reused for every later
     * request of the same kind.
     */
    StringCallback callBack, upCallBack, userCallBack;
    UserWithdrawalAdapter adapter;
    /**
     * Balance as text, first from the intent extra and later replaced by the user-info response;
     * onClick parses it as a double, so it must hold a decimal number.
     */
    String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_withdrawal);
        ButterKnife.bind(this);
        initRecyclerView(xrv);
        initSystemBar(R.color.background_f9f9f9, true);
        // Registers the activity as the watcher so that afterTextChanged can recolour the confirm
        // button on each edit.
        et_number.addTextChangedListener(this);
        EditTextHint.setTextHint(et_number,18,32);
        EditTextHint.setPricePoint(et_number);
        // init must run before getData, because getData's success callback writes into the adapter
        // that init creates.
        init();
        getData();
    }

    public void init() {
        // Needs the launching intent to carry an extras bundle; if the "money" key is absent, the
        // balance becomes "0.00".
        money = getIntent().getExtras().getString("money", "0.00");
        // The label embeds the balance; getUserData rebuilds the same text when the balance is
        // refreshed.
        tv_money.setText("金额将提现至微信钱包，当前余额" + money + "元");

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new UserWithdrawalAdapter(context);
        xrv.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list changes only when getData
        // succeeds.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text in the field turns the button green and an empty field turns it grey; only the
        // background changes, and the click handler stays attached either way.
        if (!StringUtil.isEmpty(s.toString()) && s.toString().length() > 0) {
            bt_ok.setBackgroundResource(R.drawable.shape_gree_36b542);
        } else {
            bt_ok.setBackgroundResource(R.drawable.shape_gray_c4c4c4);
        }
    }

    @OnClick({R.id.tv_all, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                upData();
                break;
            case R.id.tv_all:
                // Caps the filled amount at 9.80: a balance of "12.50" fills "9.80", and "3.20"
                // fills "3.20". In both cases the cursor moves to the end of the new text.
                if (Double.parseDouble(money) > 9.8) {
                    et_number.setText("9.80");
                    et_number.setSelection(et_number.getText().toString().length());
                } else {
                    et_number.setText(money);
                    et_number.setSelection(money.length());
                }
                break;
        }
    }

    /**
     * Sends the field's text unchanged as the money query parameter.
     */
    public void upData() {
        if (upCallBack == null) {
            upCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not handled any further.
                    if (onResult(object)) return;
                    // After a withdrawal, the balance and history are reloaded, the hint is reset,
                    // and the field is cleared; the cleared field turns the button grey through
                    // afterTextChanged.
                    getUserData();
                    getData();
                    et_number.setHint(new SpannableString("最高可提现9.8元"));
                    ToastUtils.show(object.getString("data"));
                    et_number.setText("");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The error body is parsed as JSON too, and a null result skips the toast.
                    JSONObject errorObject = JSON.parseObject(response.body());
                    if (errorObject != null) {
                        ToastUtils.show(errorObject.getString("data"));
                    }
                }
            };
        }
        // Tagging with the activity lets OkGo cancel all of this screen's requests together by
        // that tag.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=user&_mt=userGetMoneyWX&money="
                + et_number.getText().toString())
                .tag(this)
                .execute(upCallBack);
    }

    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    // A null or empty data object returns early and leaves the balance shown
                    // before.
                    if (ObjectUtils.isNullOrEmpty(object.getJSONObject("data"))) return;
                    JSONObject joData = object.getJSONObject("data");
                    money = joData.getString("money");
                    tv_money.setText("金额将提现至微信钱包，当前余额" + money + "元");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)
                .execute(userCallBack);
    }

    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    // A missing or empty history array returns before clear, so the list already
                    // shown stays in place.
                    if (ObjectUtils.isNullOrEmpty(object.getJSONArray("data"))) return;
                    // Clearing before adding makes each successful load replace the list instead
                    // of appending to it.
                    adapter.clear();
                    List<DepositInfo> list = JSON.parseArray(object.getJSONArray("data").toJSONString(), DepositInfo.class);
                    if (ListUtil.isEmpty(list)) return;
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=userWithDrawal&_mt=getUserWithList")
                .tag(this)
                .execute(callBack);
    }
}
