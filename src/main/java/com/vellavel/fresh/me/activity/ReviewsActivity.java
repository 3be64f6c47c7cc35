/*
 * Lets the user write a review for each item in an order and send them all in one request. init
 * reads orderId from the launch extras, wires the title bar (left closes the screen, right
 * triggers uploadData), and sets up the adapter. getData fetches the order detail and fills the
 * adapter from its skuList. The adapter's items are the shared state: the text-change listener
 * writes typed comments into them, and uploadData later reads every item to build the payload. A
 * successful upload closes the screen.
 */
package com.vellavel.fresh.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.bean.ReviewsInfo;
import com.vellavel.fresh.third.adpter.ReviewsAdapter;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

/**
 * @desc 评价页面
 */
public class ReviewsActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Both callbacks are created on first use and then reused.
     */
    StringCallback detailCallBack, uploadCallBack;
    ReviewsAdapter adapter;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        ButterKnife.bind(this);
        initRecyclerView(xrv);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
        getData();
    }

    public void init() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // When the caller gives no orderId, a fixed fallback id is used for both the detail fetch
        // and the upload.
        orderId = extras.getString("orderId", "2982");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData();
            }
        });

        adapter = new ReviewsAdapter(context);
        adapter.setOnItemEditTextChangedListener(new ReviewsAdapter.OnItemEditTextChangedListener() {
            @Override
            public void onEditTextChanged(View view, String text, int position) {
                ReviewsInfo info = adapter.getItem(position);
                // Only text from the et_pl field is stored, and it becomes the item's content in
                // the upload. Edits from other views are ignored.
                if (view.getId() == R.id.et_pl) {
                    info.setPl(text);

                }
            }
        });
        xrv.setAdapter(adapter);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }


    public void getData() {

        if (detailCallBack == null) {
            detailCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "================详情数据============" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (ReviewsActivity.this.onResult(jsonObject)) {
                        return;
                    }

                    // A missing or empty data object leaves the current rows. An empty skuList
                    // clears the adapter and stops before adding anything.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) return;
                    String data = jsonObject.getJSONObject("data").getJSONArray("skuList").toJSONString();
                    adapter.clear();
                    List<ReviewsInfo> list = JSON.parseArray(data, ReviewsInfo.class);
                    if (ListUtil.isEmpty(list)) return;
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    // Failures get no handling here beyond the superclass.
                    super.onError(response);
                }
            };
        }

        String url = "https://api.shop-backend.example/api/m.api" + "?_gp=order&_mt=getOrderDetail&orderId=" + orderId;
        LogUtil.e(tag, "================详情数据============" + url);
        OkGo.<String>get(url).tag(this)
                .execute(detailCallBack);

    }

    public void uploadData() {
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "================评价上传resp===========" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (ReviewsActivity.this.onResult(jsonObject)) {
                        return;
                    }

                    // The screen closes only on success. If onResult reports the response as
                    // handled, the user stays on the review page.
                    finish();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                }
            };
        }
        JSONArray jsonArray = new JSONArray();
        List<ReviewsInfo> list = adapter.getList();
        LogUtil.e(tag, "============评价上传list===========" + list);
        // One review object is built per adapter item, so items the user left untouched are still
        // sent with whatever content and score they hold.
        for (int i = 0; i < list.size(); i++) {
            ReviewsInfo info = list.get(i);
            JSONObject review = new JSONObject();

            // Prefixing an empty string sends spuId as text, for example 15 becomes "15". skuId is
            // put as returned.
            review.put("spuId", "" + info.getSpuId());

            review.put("skuId", info.getSkuId());

            review.put("content", info.getPl());

            // Each item carries this screen's order, as the orderId form field does.
            review.put("orderId", orderId);

            // userId and score are sent as Integer values, not text.
            review.put("userId", Integer.valueOf(UserManager.getInstance().getId()));

            review.put("score", Integer.valueOf(info.getPf()));

            jsonArray.add(review);
        }
        // Unlike the other calls, the group, method and order id go as form parameters in the POST
        // body. The reviews array is serialized into the single appraiseRequestDTO field.
        HttpParams httpParams = new HttpParams();
        httpParams.put("_gp", "appraise");
        httpParams.put("_mt", "addAppraiseInsert");
        httpParams.put("orderId", orderId);
        httpParams.put("appraiseRequestDTO", jsonArray.toJSONString());

        OkGo.<String>post("https://api.shop-backend.example/api/m.api")
                .tag(this)
                .params(httpParams)
                .execute(uploadCallBack);
    }
}
