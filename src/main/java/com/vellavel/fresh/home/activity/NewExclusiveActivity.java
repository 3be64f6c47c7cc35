/*
 * Screen that shows three server-fed lists and a cart count badge: a horizontal coupon strip, a
 * top list of activity goods and a bottom goods list. onCreate binds the views, sets up the
 * recycler views and adapters, then starts four independent OkGo GET requests tagged with this
 * activity. Each success callback passes the parsed JSON to the base class onResult and stops when
 * it returns true; otherwise it refills its adapter or the badge. Tapping tv_add on a list item
 * stores skuId, activityId and couponId in fields and sends an add-to-cart request, and that
 * request's success fetches the cart count again.
 */
package com.vellavel.fresh.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.adapter.HomeCouponAdapter;
import com.vellavel.fresh.home.adapter.NewExclusiveAdapter;
import com.vellavel.fresh.home.adapter.NewExclusiveTopAdapter;
import com.vellavel.fresh.home.bean.ExclusiveInfo;
import com.vellavel.fresh.home.bean.ExclusiveTopInfo;
import com.vellavel.fresh.home.bean.HomeCouponInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

public class NewExclusiveActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.coupon_rv)
    RecyclerView coupon_rv;
    @BindView(R.id.top_rv)
    RecyclerView top_rv;
    @BindView(R.id.bottom_rv)
    RecyclerView bottom_rv;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;

    NewExclusiveTopAdapter topAdapter;
    NewExclusiveAdapter bottomAdapter;
    HomeCouponAdapter couponAdapter;

    /**
     * Each callback is built the first time its request method runs and is then reused, so later
     * calls share one instance.
     */
    StringCallback couponCallBack;
    StringCallback topCallBack;
    StringCallback bottomCallBack;
    StringCallback immediatelyCallBack;
    StringCallback cartCallBack;

    /**
     * Written by the item click listeners just before getImmediatelyData reads them to build its
     * URL, so they always describe the last item tapped.
     */
    String skuId;
    int activityId;
    int couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exclusive);
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ff8b3b, false);
        // Only coupon_rv gets the horizontal orientation; top_rv and bottom_rv are set up in init
        // through the one-argument form.
        initRecyclerView(coupon_rv, RecyclerView.HORIZONTAL);
        init();
        // The four requests run in parallel, and nothing depends on which one answers first.
        getData();
        getTopData();
        getBaseData();
        getCartData();
    }

    @OnClick({R.id.img_add, R.id.tv_first, R.id.ll_cate, R.id.img_butten})
    public void onClick(View v) {
        // img_add and ll_cate both reopen MainActivity with code 21 and tv_first uses code 20.
        // Every branch finishes this screen, so returning does not come back here.
        switch (v.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("code", 21);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_first:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("code", 20);
                startActivity(intent1);
                finish();
                break;
            case R.id.ll_cate:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("code", 21);
                startActivity(intent2);
                finish();
                break;
            case R.id.img_butten:
                startActivity(CouponsActivity.class);
                finish();
                break;
        }
    }

    /**
     * 初始化recyclerview
     */
    public void initRecyclerViewWithGrid1(RecyclerView recyclerView, int spanCount) {

        // Lays items out in a grid of spanCount columns, using the context field from the base
        // class.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void init() {
        initRecyclerView(top_rv);
        initRecyclerView(bottom_rv);

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        couponAdapter = new HomeCouponAdapter(context);
        coupon_rv.setAdapter(couponAdapter);

        topAdapter = new NewExclusiveTopAdapter(context);
        topAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Each tap overwrites all three fields before any request is sent, so an earlier
                // tap's values never leak into this one.
                ExclusiveTopInfo exclusiveTopInfo = topAdapter.getItem(position);
                skuId = exclusiveTopInfo.getSkuId();
                activityId = exclusiveTopInfo.getActivityId();
                couponId = exclusiveTopInfo.getCouponId();
                // Only tv_add sends a request; taps on other child views just update the fields.
                switch (view.getId()) {
                    case R.id.tv_add:
                        // 立即加入购物车
                        getImmediatelyData();
                        break;
                }
            }
        });
        top_rv.setAdapter(topAdapter);

        bottomAdapter = new NewExclusiveAdapter(context);
        bottomAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                ExclusiveInfo exclusiveInfo = bottomAdapter.getItem(position);
                skuId = exclusiveInfo.getSkuId();
                // Bottom-list items carry no activity or coupon, so 0 is sent for both in the
                // add-to-cart URL.
                activityId = 0;
                couponId = 0;
                switch (view.getId()) {
                    case R.id.tv_add:
                        // 立即加入购物车
                        getImmediatelyData();
                        break;
                }
            }
        });
        bottom_rv.setAdapter(bottomAdapter);

    }

    public void getData() {
        if (couponCallBack == null) {
            couponCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the base class has handled the response and
                    // nothing on screen changes.
                    if (onResult(jsonObject))
                        return;
                    // A missing or empty data array returns before clear, so the coupons already
                    // shown stay on screen.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONArray("data")))
                        return;
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    // The old coupons are cleared before the new list is parsed and added.
                    couponAdapter.clear();
                    List<HomeCouponInfo> list = JSON.parseArray(data, HomeCouponInfo.class);
                    if (ListUtil.isEmpty(list))
                        return;
                    couponAdapter.addDataList(list);
                    couponAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };

        }
        String url = "https://api.shop-service.example/api/m.api?_gp=coupon&_mt=getFullReduceCoupons";
        // Tagging with the activity groups the request under it in OkGo, so it can be cancelled by
        // that tag.
        OkGo.<String>get(url).tag(this).execute(couponCallBack);
    }

    /**
     * 获取商品数据----新人专享
     */
    public void getTopData() {
        if (topCallBack == null) {
            topCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String backstr = response.body();
                    LogUtil.e(tag, "=========新人专享价(顶部)=============" + backstr);
                    JSONObject jsonObject = JSON.parseObject(backstr);
                    if (onResult(jsonObject))
                        return;
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONArray("data")))
                        return;
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    topAdapter.clear();
                    List<ExclusiveTopInfo> list = JSON.parseArray(data, ExclusiveTopInfo.class);

                    if (ListUtil.isEmpty(list))
                        return;

                    topAdapter.addDataList(list);
                    topAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // With a storage id of 5 this ends in "&activityType=2&pageNo=1&pageSize=999&storageId=5".
        // The page size of 999 fetches the whole list in one page.
        String url = "https://api.shop-service.example/api/m.api?_gp=activity&_mt=activityGoodsList" + "&activityType="+2 + "&pageNo=1&pageSize=999&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========新人专享价(顶部)=============" + url);
        OkGo.<String>get(url).tag(this).execute(topCallBack);
    }

    /**
     * 获取商品数据----新人专享
     */
    public void getBaseData() {
        if (bottomCallBack == null) {
            bottomCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String backstr = response.body();
                    LogUtil.e(tag, "=========新人专享价(底部)=============" + backstr);
                    JSONObject jsonObject = JSON.parseObject(backstr);
                    if (onResult(jsonObject))
                        return;
                    // As with the coupons, an empty or missing data array leaves the current
                    // bottom list in place.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONArray("data")))
                        return;
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    bottomAdapter.clear();
                    List<ExclusiveInfo> list = JSON.parseArray(data, ExclusiveInfo.class);
                    // Unlike the other two lists, there is no empty-list check here; the parsed
                    // list goes straight to the adapter.
                    bottomAdapter.addDataList(list);
                    bottomAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.shop-service.example/api/m.api?_gp=integral&_mt=homeNewFootGoods" + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========新人专享价(底部)=============" + url);
        OkGo.<String>get(url).tag(this).execute(bottomCallBack);
    }

    /**
     * 商品加入购物车
     */
    public void getImmediatelyData() {
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String backstr = response.body();
                    LogUtil.e(tag, "==========即时达加入购物车===========" + backstr);
                    JSONObject jsonObject = JSON.parseObject(backstr);
                    if (onResult(jsonObject))
                        return;
                    // A successful add fetches the count again, so the badge reflects the new
                    // cart.
                    getCartData();
                    ToastUtils.show("加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Only this request shows a toast on network failure; the other callbacks rely
                    // on the base onError alone.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // For skuId "A1", storage id 5, activityId 3 and couponId 7, the query becomes
        // "&num=1&groupShopId=0&skuId=A1&storageId=5&activityId=3&couponId=7". Exactly one unit is
        // added per tap. A null skuId is concatenated as the text "null".
        String url = "https://api.shop-service.example/api/m.api?_gp=cart&_mt=addCartItemInsert" + "&num=" + 1 + "&groupShopId=" + 0
                + "&skuId=" + skuId  + "&storageId=" + UserManager.getInstance().getwId()
                + "&activityId=" + activityId
                + "&couponId=" + couponId;
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url).tag(this).execute(immediatelyCallBack);
    }

    public void getCartData() {
        if (cartCallBack == null) {
            cartCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String backstr = response.body();
                    LogUtil.e(tag, "=========gwc数量============" + backstr);
                    JSONObject jsonObject = JSON.parseObject(backstr);
                    if (onResult(jsonObject))
                        return;
                    String data = jsonObject.getString("data");
                    // A missing or empty data string hides the badge; any other value is shown as
                    // it arrives, without parsing.
                    if (StringUtil.isEmpty(data)) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText(data);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.shop-service.example/api/m.api?_gp=cart&_mt=countCart" + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========gwc数量============" + url);
        OkGo.<String>get(url).tag(this).execute(cartCallBack);
    }

}
