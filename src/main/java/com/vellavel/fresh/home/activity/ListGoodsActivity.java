/*
 * Shows a two-column grid of goods loaded page by page from the server, ordered by sales or price
 * depending on whether ll_1 or ll_2 was tapped. Every load goes through getData, which builds the
 * request from pageNo, size, orderBy, isAsc, title and the storage id from UserManager. One shared
 * callback fills the adapter and clears it on page 1. onResume, refresh and both sort taps restart
 * at page 1, while load-more advances the page. Tapping an item opens DetailsActivity with the
 * item's id and skuId.
 */
package com.vellavel.fresh.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.adapter.ListGoodsAdapter;
import com.vellavel.fresh.home.bean.ListGoodsInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class ListGoodsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.tv_jg)
    TextView tv_jg;

    ListGoodsAdapter adapter;
    /**
     * Direction the next price tap will apply: true means the next tap sorts ascending, false
     * descending. isAsc holds the direction actually sent.
     */
    private boolean nextPriceAsc = true;
    private int pageNo = 1, size = 12;
    /**
     * Sort field sent as orderBy; it starts as sales ascending, which is what the first load in
     * onResume uses.
     */
    private String orderBy = "b.sales";
    private boolean isAsc = true;
    StringCallback stringCallBack;
    /**
     * Search title sent with each request, read from the launching intent's extras with "菜" as the
     * default.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_goods);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        // Two columns per row; with size 12, each full page fills six rows.
        initRecyclerViewWithGrid(xrv, 2);
        xrv.setAnimationCacheEnabled(true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the activity comes to the foreground,
        // including the first load. The current sort order is reused.
        pageNo = 1;
        getData();
    }

    public void init() {
        // Requires an extras bundle on the starting intent; only the title key inside it is
        // optional.
        title = getIntent().getExtras().getString("title", "菜");

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ListGoodsAdapter(context);
        xrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // One is subtracted from the reported position to get the adapter's data index.
                ListGoodsInfo info = adapter.getItem(position-1);
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getId());
                bundle.putString("skuId", info.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onClick(View view) {
        // Scrolls to the top before the new sort reloads page 1, so the user sees the start of the
        // reordered list.
        xrv.scrollToPosition(0);
        switch (view.getId()) {
            // Sales sort is always ascending. It also resets nextPriceAsc, so the next price tap
            // starts ascending.
            case R.id.ll_1:
                img_1.setVisibility(View.VISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                Drawable dw = getResources().getDrawable(R.mipmap.icon_6);
                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                tv_jg.setCompoundDrawables(null, null, dw, null);
                nextPriceAsc = true;
                orderBy = "b.sales";
                isAsc = true;
                pageNo = 1;
                getData();
                break;
            case R.id.ll_2:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.VISIBLE);
                orderBy = "b.price";
                pageNo = 1;
                // Price taps alternate. Starting with nextPriceAsc true, the first tap sends isAsc
                // true and shows icon_7, the second sends isAsc false and shows icon_8, and the
                // third is ascending again.
                if (nextPriceAsc) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_7);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_jg.setCompoundDrawables(null, null, drawable, null);
                    nextPriceAsc = false;
                    isAsc = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_8);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_jg.setCompoundDrawables(null, null, drawable, null);
                    nextPriceAsc = true;
                    isAsc = false;
                }
                getData();
                break;
        }
    }

    private void getData() {
        if (stringCallBack == null){
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // pageNo is read when the response arrives, so it reflects the latest value of
                    // the field rather than the page this request was sent for.
                    xrv.autoComplete(pageNo);
                    String resp = response.body();
                    LogUtil.e(tag,"=========商品列表resp========"+resp);
                    JSONObject json = JSON.parseObject(resp);
                    // When onResult returns true, the response is not processed further.
                    if (onResult(json)) return;

                    if(ObjectUtils.isNullOrEmpty(json.getJSONObject("data"))){
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    if(data.isEmpty()){
                        return;
                    }

                    String items = data.getJSONArray("items").toJSONString();

                    // Page 1 replaces the grid: clearing precedes the empty check, so an empty
                    // first page shows rl_pj over an empty grid.
                    if(pageNo == 1){
                        adapter.clear();
                    }
                    List<ListGoodsInfo> goodsList = JSON.parseArray(items, ListGoodsInfo.class);
                    // An empty later page keeps the existing items and only shows a toast.
                    if(ListUtil.isEmpty(goodsList)){
                        if (pageNo > 1) {
                            /* 上拉刷新 */
                            ToastUtils.show(R.string.tip_nothing);
                        } else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-empty page hides rl_pj if an earlier empty first page had shown it.
                    if(rl_pj.getVisibility()==View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(goodsList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Undoes the increment made by onLoadMore so a retry asks for the same page;
                    // page 1 is left as is.
                    if (pageNo > 1) pageNo--;

                }
            };
        }

        // All query values are appended as they are; for example, the first load sends pageNo=1,
        // pageSize=12, orderBy=b.sales, isAsc=true.
        String url = "https://api.shop.example/api/m.api?_gp=goods&_mt=getGoodsPageAndStorage&categoryId=0&storageId="
                + UserManager.getInstance().getwId() + "&pageNo=" + pageNo + "&pageSize=" + size+"&orderBy="+orderBy+"&isAsc="+isAsc + "&title=" + title;
        LogUtil.e(tag,"=========商品列表url========"+url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(stringCallBack);
    }

}
