/*
 * Edits the user's nickname. The current value arrives as the nickName extra and fills the text
 * field, and the upload button posts the new value as an updateUser request. checkData rejects an
 * empty field before any request is sent. On success a toast is shown and the screen closes; on a
 * network error a failure toast is shown and the screen stays open.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

//个人中心---昵称----NicknameActivity
public class NicknameActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    public void init() {
        // The launching intent must carry extras with a non-null nickName, because getExtras() and
        // length() are called without checks.
        String nickName = getIntent().getExtras().getString("nickName");
        et_nickname.setText(nickName);
        // Setting the selection to nickName.length() puts the cursor after the last character, for
        // example at index 5 for a five-letter name.
        et_nickname.setSelection(nickName.length());//当前光标显示末尾
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    StringCallback callBack;

    private void getData() {
        // The handler is created once and reused for every tap of the upload button.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, no success toast appears and the screen stays
                    // open.
                    if (onResult(jsonObject)) return;
                    ToastUtils.show("修改成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Validation runs after the callback is set up but before any parameters are built, so an
        // empty name sends nothing.
        if (!checkData()) return;
        HttpParams params = new HttpParams();
        params.put("_gp", "user");
        params.put("_mt", "updateUser");
        // The token is read from UserManager at send time, and the avatar goes as an empty string
        // next to the new name.
        params.put("token", UserManager.getInstance().getAccessToken());
        params.put("nickName", et_nickname.getText().toString());
        params.put("avatarUrl", "");
        OkGo.<String>post("https://api.shop.example/api/m.api")//
                .tag(this)//
                .params(params)//
                .execute(callBack);
    }

    public boolean checkData() {
        if (StringUtil.isEmpty(et_nickname.getText().toString())) {
            ToastUtils.show("昵称不能为空");
            return false;
        }
        return true;
    }
}
