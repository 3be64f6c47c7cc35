/*
 * First step of binding a phone number. While the field is non-empty the request button turns
 * green, and when it is empty the button is gray. Pressing the button checks the number with
 * AmountUtil.isPhone. A valid number is passed to PhoneCodeActivity with type "A" and the openId
 * from the launching intent, and this screen closes; an invalid number only shows a toast.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.utils.AmountUtil;
import com.telmerix.utils.utils.StringUtil;
import com.telmerix.utils.utils.ToastUtil;

/**
 * FileName: BindingPhoneActivity
 * Description: 绑定手机号码
 */
public class BindingPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_phone_number)
    EditText et_phone_number; // 电话号码

    @BindView(R.id.btn_gain)
    Button btn_gain; // 验证码

    /**
     * Read from the launching intent's extras in init and forwarded unchanged to the code screen.
     */
    String openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    public void init() {
        // The launching intent must carry extras. If the openId key is absent, null is read and
        // later forwarded.
        openId = getIntent().getExtras().getString("openId");
        et_phone_number.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the background differs between the two branches; the text stays white in both. The
        // button remains clickable while gray, so onClick still has to validate the number.
        if (StringUtil.isEmpty(editable.toString()) || editable.toString().length() <= 0) {
            btn_gain.setBackgroundResource(R.drawable.shape_gray_cccccc_20);
            btn_gain.setTextColor(getResources().getColor(R.color.color_ffffff));
        } else {
            btn_gain.setBackgroundResource(R.drawable.shape_green_36b542_20);
            btn_gain.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    @OnClick({R.id.titleBarView, R.id.btn_gain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarView:
                finish();
                break;
            case R.id.btn_gain:
                String phone = et_phone_number.getText().toString();
                if (!AmountUtil.isPhone(phone)) {
                    ToastUtil.shortshow(this, "请输入正确的号码~");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("type", "A");
                bundle.putString("openId", openId);
                // The finish() that follows removes this screen, so Back from the code screen does
                // not return here.
                startActivity(PhoneCodeActivity.class, bundle);
                finish();
                break;
        }

    }
}
