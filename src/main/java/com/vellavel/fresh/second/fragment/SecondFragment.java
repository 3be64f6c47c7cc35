/*
 * Shows a three-level category browser: a horizontal first-level list, a vertical second-level
 * list, and a paged, sortable goods list. Loading cascades downward: getMoldData fills the first
 * level and asks getTabData for the first item's tabs, and getTabData makes its first tab the
 * current category and calls getGoodsData. A tap on either list re-enters that chain at its own
 * level. Query state lives in categoryId, pageNo, orderBy and isAsc, which getGoodsData reads each
 * time it builds a URL. Each request kind reuses one lazily built callback, and a goods item's
 * cart button sends an add-to-cart request.
 */
package com.vellavel.fresh.second.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.base.BaseRecyclerViewAdapterWithNoMore;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.second.activity.SearchActivity;
import com.vellavel.fresh.second.adapter.SecondFragmentGoodsAdapter;
import com.vellavel.fresh.second.adapter.SecondFragmentLeftAdapter;
import com.vellavel.fresh.second.adapter.SecondFragmentMoldAdapter;
import com.vellavel.fresh.second.bean.SecondGoodsInfo;
import com.vellavel.fresh.second.bean.SecondInfo;
import com.vellavel.fresh.second.bean.SecondTabInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.PermissionHelper;
import com.vellavel.fresh.view.CenterLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

/**
 * 分类
 */
public class SecondFragment extends BaseFragment {
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.title_rv)
    RecyclerView title_rv;
    @BindView(R.id.type_xrv)
    RecyclerView type_xrv;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price)
    ImageView img_price;

    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.img_sales)
    ImageView img_sales;

    @BindView(R.id.ll_new_product)
    LinearLayout ll_new_product;
    @BindView(R.id.tv_new_product)
    TextView tv_new_product;

    /**
     * 二级
     */
    private SecondFragmentLeftAdapter leftAadapter;
    /**
     * 一级
     */
    private SecondFragmentMoldAdapter MoldAdapter;
    /**
     * 三级
     */
    private SecondFragmentGoodsAdapter goodsAdapter;

    /**
     * Written by second-level taps and by the tab response, and read only when the goods URL is
     * built.
     */
    int categoryId; //分类id
    /**
     * The sales and price buttons flip this between "0" and "1", and the new-product button forces
     * "0". Both toggles share this one field, so after a sales tap sets "1", the next price tap
     * sees "1" and sets "0".
     */
    private String isAsc = "0";//排序方式
    /**
     * Stays empty until a sort button is tapped, then holds "b.sales", "b.price" or
     * "a.gmt_create".
     */
    private String orderBy = "";//排序字段（字段名 b.price价格 b.sales销量）
    /**
     * Reset to 1 by refresh, tab changes and sort changes, incremented by load-more, and stepped
     * back by a failed load of a page above 1.
     */
    private int pageNo = 1;//页码
    /**
     * Sent as pageSize on every goods request.
     */
    private int size = 10;//每页展示的数据

    /**
     * Each callback is built on its first request and reused afterwards. Its handlers read the
     * fields when the response arrives, so they see the current pageNo, not the value at send
     * time.
     */
    StringCallback moldCallBack;
    StringCallback tabCallBack;
    StringCallback goodsCallBack;
    StringCallback immediatelyCallBack;
    CenterLayoutManager centerLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives repeated calls, so inflation and binding happen only once. The lists
        // are still set up again and the first level reloaded on every call.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_second, container, false);
            ButterKnife.bind(this, rootView);
            // The header container is made at least as tall as the status bar.
            ll_view.setMinimumHeight(PermissionHelper.getStatusBarHeight(context));
            ll_view.setBackgroundResource(R.drawable.shape_white);
        }
        initMoldRecyclerView();
        initRecyclerView(title_rv);
        initRecyclerView(xrv);
        init();
        // Runs after init because its response writes into MoldAdapter and then chains into
        // leftAadapter and goodsAdapter, which init creates.
        getMoldData();
        return rootView;
    }

    /**
     * 一级分类横向列表
     */
    private void initMoldRecyclerView() {
        // Horizontal manager that scrollToMold scrolls through. It must exist before scrollToMold is first called.
        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        type_xrv.setLayoutManager(centerLayoutManager);

    }

    /**
     * Creates the three adapters and wires the taps that re-enter the load chain: first level to
     * getTabData, second level to getGoodsData, goods to the details screen or the cart, plus
     * pull-to-refresh and load-more.
     */
    private void init() {
        MoldAdapter = new SecondFragmentMoldAdapter(context);
        type_xrv.setAdapter(MoldAdapter);
        MoldAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A first-level tap loads that category's tabs, centres the tapped item with
                // scrollToMold, and marks it selected.
                SecondInfo info = MoldAdapter.getItem(position);
                if (!StringUtil.isEmpty(info.getId() + "")) {
                    getTabData(info.getId());
                }
                scrollToMold(position);
                LogUtil.e(tag, "===============位置===========" + position);
                MoldAdapter.setSelectPosition(position);
                MoldAdapter.notifyDataSetChanged();
            }
        });


        leftAadapter = new SecondFragmentLeftAdapter(context);
        leftAadapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A second-level tap makes the tapped tab's id the category and reloads goods from
                // page 1.
                SecondTabInfo info = leftAadapter.getItem(position);

                leftAadapter.setSelectPosition(position);
                if (!StringUtil.isEmpty(info.getId() + "")) {
                    categoryId = info.getId();
                    pageNo = 1;
                    xrv.refresh();
                    getGoodsData();
                }
                leftAadapter.setSelectPosition(position);
                leftAadapter.notifyDataSetChanged();
            }
        });

        title_rv.setAdapter(leftAadapter);

        goodsAdapter = new SecondFragmentGoodsAdapter(context);
        xrv.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseRecyclerViewAdapterWithNoMore.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener's position is one ahead of the adapter index, so position 1 maps to
                // the first goods item. Its id and skuId are passed to DetailsActivity under the
                // keys "id" and "skuId".
                SecondGoodsInfo info = goodsAdapter.getItem(position - 1);

                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getId());
                bundle.putString("skuId", info.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        goodsAdapter.setOnViewClickListener(new BaseRecyclerViewAdapterWithNoMore.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                LogUtil.e(tag, "===========购物车按钮=======" + position);
                // Only taps on the R.id.img_vehicle view send a request, using the item's skuId.
                // Other child views fall through and do nothing.
                SecondGoodsInfo info = goodsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_vehicle:
                        getImmediatelyData(info.getSkuId());
                        break;
                    default:
                        break;
                }
            }
        });

        // Both handlers change only pageNo and then let getGoodsData read it. Refresh starts again
        // at page 1, and load-more asks for the next page.
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getGoodsData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getGoodsData();
            }
        });
    }


    @OnClick({R.id.ll_search, R.id.ll_sales, R.id.ll_price, R.id.ll_new_product})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_search: //搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_sales:
                if (isAsc.equals("0")) {
                    isAsc = "1";
                    pageNo = 1;
                    ll_price.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_price.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                    ll_sales.setBackgroundResource(R.drawable.shape_green_radian5);
                    tv_sales.setTextColor(context.getResources().getColor(R.color.text_color_2c6e01));
                    ll_new_product.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_new_product.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));

                    img_sales.setImageResource(R.mipmap.icon_screen_2);
                } else {
                    isAsc = "0";
                    pageNo = 1;
                    ll_price.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_price.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                    ll_sales.setBackgroundResource(R.drawable.shape_green_radian5);
                    tv_sales.setTextColor(context.getResources().getColor(R.color.text_color_2c6e01));
                    ll_new_product.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_new_product.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));

                    img_sales.setImageResource(R.mipmap.icon_screen_3);
                }
                // Set after either branch, and the price arrow goes back to the neutral
                // icon_screen_1 so only one arrow shows a direction.
                orderBy = "b.sales";
                img_price.setImageResource(R.mipmap.icon_screen_1);
                getGoodsData();
                break;

            case R.id.ll_price:
                // Price mirrors sales but with the opposite icons: isAsc "1" shows icon_screen_3
                // and "0" shows icon_screen_2. The sales arrow is reset first.
                orderBy = "b.price";
                img_sales.setImageResource(R.mipmap.icon_screen_1);
                if (isAsc.equals("0")) {
                    isAsc = "1";
                    pageNo = 1;
                    img_price.setImageResource(R.mipmap.icon_screen_3);
                    ll_price.setBackgroundResource(R.drawable.shape_green_radian5);
                    tv_price.setTextColor(context.getResources().getColor(R.color.text_color_2c6e01));
                    ll_sales.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_sales.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                    ll_new_product.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_new_product.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                } else {
                    isAsc = "0";
                    pageNo = 1;
                    img_price.setImageResource(R.mipmap.icon_screen_2);
                    ll_price.setBackgroundResource(R.drawable.shape_green_radian5);
                    tv_price.setTextColor(context.getResources().getColor(R.color.text_color_2c6e01));
                    ll_sales.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_sales.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                    ll_new_product.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                    tv_new_product.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                }
                getGoodsData();
                break;
            case R.id.ll_new_product:
                ll_price.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                tv_price.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                ll_sales.setBackgroundResource(R.drawable.shape_gray_f0f1f3);
                tv_sales.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
                ll_new_product.setBackgroundResource(R.drawable.shape_green_radian5);
                tv_new_product.setTextColor(context.getResources().getColor(R.color.text_color_2c6e01));

                // New-product sorting has no toggle: isAsc is always "0" here, and both arrows
                // return to icon_screen_1.
                orderBy = "a.gmt_create";
                isAsc = "0";
                pageNo = 1;
                img_sales.setImageResource(R.mipmap.icon_screen_1);
                img_price.setImageResource(R.mipmap.icon_screen_1);
                getGoodsData();
                break;
            default:
                break;
        }
    }

    /**
     * 分类一级
     */
    public void getMoldData() {
        // The callback parses the body, stops when onResult returns true or when "data" is missing
        // or empty, and otherwise replaces the first-level list with the parsed SecondInfo items.
        if (moldCallBack == null) {
            moldCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============分类一级 resp=========" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    if (onResult(result)) return;

                    if (ObjectUtils.isNullOrEmpty(result.getJSONArray("data"))) return;
                    JSONArray jsonArray = result.getJSONArray("data");
                    if (jsonArray.isEmpty() || jsonArray.size() < 1) return;

                    // The tab request for the first category is sent before the list is filled.
                    // Its response arrives later and drives goods loading.
                    if (!StringUtil.isEmpty(jsonArray.getJSONObject(0).getIntValue("id") + "")) {
                        getTabData(jsonArray.getJSONObject(0).getIntValue("id"));
                    }
                    String firstData = jsonArray.toString();
                    // Clearing, selecting index 0 and scrolling to 0 together make the first
                    // category the visible, highlighted one, matching the tab request above.
                    MoldAdapter.clear();
                    MoldAdapter.setSelectPosition(0);
                    List<SecondInfo> firstInfos = JSON.parseArray(firstData, SecondInfo.class);
                    MoldAdapter.addDataList(firstInfos);
                    MoldAdapter.notifyDataSetChanged();
                    scrollToMold(0);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=category&_mt=categoryListInsert";
        LogUtil.e(tag, "=============分类一级 url =========" + url);
        // The request is tagged with this fragment, so OkGo can match it by tag. The response is
        // delivered asynchronously to moldCallBack.
        OkGo.<String>get(url).tag(this).execute(moldCallBack);
    }

    /***
     * 分类二级
     */
    public void getTabData(int id) {

        // Same parse-and-guard steps as the first level, except that a tab response also resets
        // goods to page 1 of its first tab.
        if (tabCallBack == null) {
            tabCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "=============分类二级 resp=========" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    if (onResult(result)) return;
                    if (ObjectUtils.isNullOrEmpty(result.getJSONArray("data"))) return;
                    JSONArray jsonArray = result.getJSONArray("data");
                    if (jsonArray.isEmpty() || jsonArray.size() < 1) return;

                    if (!StringUtil.isEmpty(jsonArray.getJSONObject(0).getIntValue("id") + "")) {
                        // The first tab becomes the current category, so goods load from page 1
                        // without a tap. The tab list is reset to select index 0 to match.
                        categoryId = jsonArray.getJSONObject(0).getIntValue("id");
                        pageNo = 1;
                        getGoodsData();
                    }
                    String tabData = jsonArray.toString();
                    // The highlight returns to index 0 whenever a tab list arrives, whichever tab
                    // was selected before.
                    leftAadapter.clear();
                    leftAadapter.setSelectPosition(0);
                    List<SecondTabInfo> tabInfos = JSON.parseArray(tabData, SecondTabInfo.class);
                    leftAadapter.addDataList(tabInfos);
                    leftAadapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure here shows the shared net_fail toast. The first-level
                    // request shows nothing on failure.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=category&_mt=categoryListInsertTwo&categoryId=" + id;
        LogUtil.e(tag, "=============分类二级 url =========" + url);
        OkGo.<String>get(url).tag(this).execute(tabCallBack);
    }

    /***
     * 分类三级
     */
    public void getGoodsData() {

        // The callback first closes the list's loading state and the dialog, then parses the
        // "data" object and its "items" array into SecondGoodsInfo rows.
        if (goodsCallBack == null) {
            goodsCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    // Placed before every return below, so a rejected or empty body still ends the
                    // refresh or load-more indicator.
                    xrv.autoComplete(pageNo);
                    dissmissLoadingDialog();
                    String resp = response.body();
                    LogUtil.e(tag, "=============分类三级商品resp =========" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    if (onResult(result)) return;
                    if (ObjectUtils.isNullOrEmpty(result.getJSONObject("data"))) return;
                    JSONObject jsonObject = result.getJSONObject("data");
                    if (jsonObject.isEmpty()) return;

                    String goodsData = jsonObject.getJSONArray("items").toString();
                    // Page 1 replaces the rows and turns load-more back on, because an earlier
                    // empty page may have turned it off.
                    if (pageNo == 1) {
                        goodsAdapter.clear();
                        xrv.setLoadingMoreEnabled(true);
                    }
                    List<SecondGoodsInfo> infos = JSON.parseArray(goodsData, SecondGoodsInfo.class);
                    // An empty page marks the end of the list. For example, when page 3 returns no
                    // items, pages 1 and 2 stay and load-more is disabled. When page 1 is empty,
                    // the list is left cleared.
                    if (ListUtil.isEmpty(infos)) {
                        goodsAdapter.setNoMore(true);
                        xrv.setLoadingMoreEnabled(false);
                        return;
                    }
                    goodsAdapter.addDataList(infos);
                    goodsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    dissmissLoadingDialog();
                    // A failed load-more asks for the same page again next time.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // Built fresh from the fields on each call. With categoryId 12, a price sort with isAsc
        // "1", and load-more on page 2, it ends in
        // categoryId=12&orderBy=b.price&isAsc=1&pageNo=2&pageSize=10. storageId comes from
        // UserManager.getInstance().getwId().
        String url = "https://api.shop.example/api/m.api?_gp=goods&_mt=getGoodsPageAndStorageInsert&storageId=" + UserManager.getInstance().getwId() + "&categoryId=" + categoryId +
                "&orderBy=" + orderBy + "&isAsc=" + isAsc + "&pageNo=" + pageNo + "&pageSize=" + size;
        LogUtil.e(tag, "===========三级分类===========" + url);
        OkGo.<String>get(url).tag(this).execute(goodsCallBack);
        // The request runs asynchronously, so the dialog appears after enqueueing and is dismissed
        // in onSuccess or onError.
        showLoadingDialog();
    }

    /**
     * 即时达加入购物车请求
     */
    public void getImmediatelyData(String skuId) {
        // Adds one unit of the given SKU to the cart. On success, a toast is shown and the host
        // activity is asked to refresh with getCountData.
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "========加入购物车成功===========" + resp);
                    JSONObject result = JSON.parseObject(resp);
                    // An errno of "10001" opens LoginActivity and returns before onResult sees the
                    // result, so neither the toast nor the count refresh runs.
                    if (result.getString("errno").equals("10001")) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    if (onResult(result)) return;
                    // The next line casts getActivity() to MainActivity, so this path needs the
                    // fragment hosted by MainActivity.
                    ToastUtils.show("购物车加入成功");
                    ((MainActivity) getActivity()).getCountData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Quantity is fixed at 1, and activityId, couponId and groupShopId are sent as 0. Only
        // skuId and storageId vary.
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url).tag(this).execute(immediatelyCallBack);
    }

    /**
     * Scrolls the first-level list to position with centerLayoutManager. That manager must already
     * be set by initMoldRecyclerView.
     */
    public void scrollToMold(Integer position) {
        //平滑滚动到指定位置
        centerLayoutManager.smoothScrollToPosition(type_xrv, new RecyclerView.State(), position);
    }
}
