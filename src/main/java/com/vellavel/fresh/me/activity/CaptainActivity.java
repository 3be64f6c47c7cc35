/*
 * Shows the user's accumulated reward fetched from the server and sends taps to the record,
 * withdrawal, invite and explanation screens. getUserData runs on every onResume, so the amount
 * refreshes each time the screen comes back to the front. The response callback is built once and
 * reused. On success it stores the reward string in a field, and a later withdrawal tap passes
 * that field to FetchActivity.
 */
package com.vellavel.fresh.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;

/**
 * FileName: CaptainActivity
 * Description: 我的页面-团长中心
 */
public class CaptainActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.tv_reward)
    TextView tv_reward; // 累计收益

    @BindView(R.id.img_gif)
    ImageView img_gif; // 收益说明

    //Model
    StringCallback userCallBack;
    /**
     * Null until the first successful fetch, so a withdrawal tap before then passes a null reward
     * in the bundle.
     */
    String reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loaded as a GIF so the image animates. DiskCacheStrategy.ALL keeps both the source and
        // the decoded data in Glide's disk cache.
        Glide.with(this).asGif().load(R.drawable.img_gif).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(img_gif);

    }

    @OnClick({R.id.tv_yield_record, R.id.ll_cash, R.id.ll_record,R.id.ll_invite,R.id.img_gif})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_gif: // 收益说明
                startActivity(NoticeActivity_H5.class);
                break;
            case R.id.tv_yield_record: // 收益记录
                startActivity(RecordActivity.class);
                break;
            case R.id.ll_cash:
                Bundle bundle = new Bundle();
                bundle.putString("reward", reward);
                startActivity(FetchActivity.class, bundle);
                break;
            case R.id.ll_record: // 提现记录
                startActivity(DepositActivity.class);
                break;
            case R.id.ll_invite:
                startActivity(InviterActivity.class);
                break;
        }
    }


    @SuppressLint("CheckResult")
    public void getUserData() {
        // The callback is created on the first call only and reused by each later onResume.
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult from the base screen judges the response; when it returns true,
                    // handling stops here and the shown reward is left as it was.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // A missing or empty data object also leaves the previous reward field and
                    // text unchanged.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    reward = data.getString("reward");
                    tv_reward.setText(reward);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }

        // The request is tagged with this activity, the OkGo tag by which its pending requests can
        // be cancelled together.
        OkGo.<String>get("https://api.freshshop.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)
                .execute(userCallBack);

    }
}
