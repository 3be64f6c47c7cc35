/*
 * Takes an amount, prefilled from the intent's reward extra, and sends it with the user id to the
 * server. init fills the field, tv_all restores reward, and afterTextChanged tints bt_ok. A tap on
 * bt_ok calls upData, whose success path starts getUserData to reload reward, shows the server's
 * errmsg and closes the screen. Both callbacks are built on first use and reused.
 */
package com.vellavel.fresh.me.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.EditTextHint;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.StringUtil;

public class FetchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.bt_ok)
    Button bt_ok;

    /**
     * Amount shown by tv_all: first the intent's reward extra, later replaced by the reward field
     * that getUserInfoByToken returns.
     */
    String reward;
    StringCallback upCallBack;
    StringCallback userCallBack;

    /**
     * tv_all copies reward into the field with the cursor at its end; bt_ok submits whatever text
     * the field holds.
     */
    @OnClick({R.id.bt_ok, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                et_number.setText(reward);
                et_number.setSelection(reward.length());
                break;
            case R.id.bt_ok:
                upData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        // The watcher is added before init sets the text, so the prefilled value already tints
        // bt_ok.
        et_number.addTextChangedListener(this);
        EditTextHint.setTextHint(et_number, 18, 32);
        EditTextHint.setPricePoint(et_number);
        init();
    }

    public void init() {
        // The intent must carry extras, because getExtras() is dereferenced directly; a missing
        // key falls back to "0.00".
        reward = getIntent().getExtras().getString("reward", "0.00");
        et_number.setText(reward);
        et_number.setSelection(reward.length());
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text gives the gray shape and any text the green one; only the background changes,
        // not whether the button can be clicked.
        if (StringUtil.isEmpty(s.toString())) {
            bt_ok.setBackgroundResource(R.drawable.shape_gray_c4c4c4);
        } else {
            if (s.toString().length() > 0) {
                bt_ok.setBackgroundResource(R.drawable.shape_gree_36b542);
            } else {
                bt_ok.setBackgroundResource(R.drawable.shape_gray_c4c4c4);
            }
        }
    }

    public void upData() {
        if (upCallBack == null) {
            upCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult handles the response, nothing is refreshed and the screen
                    // stays open.
                    if (onResult(json)) {
                        return;
                    }
                    getUserData();
                    ToastUtils.show(json.getString("errmsg"));
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The error body is parsed as well, so a server message can be shown; the
                    // toast appears only when parsing yields an object.
                    JSONObject json = JSON.parseObject(response.body());
                    if (json != null) {
                        ToastUtils.show(json.getString("errmsg"));
                    }
                }
            };
        }
        // Amount and user id are encoded with Uri.encode, so "12.50" passes unchanged while a
        // space would become %20.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=admin.chief&_mt=addObjIos&money=" + Uri.encode(et_number.getText().toString()) + "&userId=" + Uri.encode(String.valueOf(UserManager.getInstance().getId())))
                .tag(this)
                .execute(upCallBack);
    }

    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    // Null or empty data leaves reward unchanged.
                    if (ObjectUtils.isNullOrEmpty(json.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject jsonObject = json.getJSONObject("data");
                    reward = jsonObject.getString("reward");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }

        // Only the group and method parameters are sent; no user id is appended to this request.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)
                .execute(userCallBack);
    }

}
