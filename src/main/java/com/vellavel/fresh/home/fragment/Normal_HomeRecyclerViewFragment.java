/*
 * Shows one home-page tab as a list of recommended products, fetched page by page for the user's
 * current storage; the tab's URL value chooses the recommendation type. Creating the view builds
 * the adapter and wires two actions: tapping a row opens the details screen, and the add button
 * sends an add-to-cart request. It then loads the page held in pageNo. Paging and the refresh
 * layout belong to the caller, which sets pageNo and srl; this class only reads them to decide
 * whether to clear the list and to complete the refresh. A refresh event reloads the list only
 * while the fragment is resumed. Destroying the fragment unregisters it from the event bus and
 * cancels its tagged requests.
 */
package com.vellavel.fresh.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.event.HomeFragmentRefreshEvent;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.adapter.HomeRecyclerViewFragmentAdapter_Normal;
import com.vellavel.fresh.home.bean.HomeRecyclerViewItemInfo;
import com.vellavel.fresh.home.bean.HomeTabInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.SmartRefreshLayoutUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:普通的首页recyclerView
 */
public class Normal_HomeRecyclerViewFragment extends BaseFragment {
    @BindView(R.id.xrv)
    RecyclerView xrv;

    /**
     * Built on the first getData call and reused for every later list request.
     */
    StringCallback callBack;

    private HomeRecyclerViewFragmentAdapter_Normal adapter;
    /**
     * True only between onResume and onPause; the refresh-event handler reads it to decide whether
     * to reload.
     */
    private boolean isForeground = false;
    /**
     * Must be set before the view is created, because getData reads its URL value into the first
     * request.
     */
    private HomeTabInfo homeTabInfo;
    /**
     * Overwritten from UserManager on each getData call, so a value passed to setStorageId is
     * replaced before it is sent.
     */
    private String storageId;
    /**
     * 1-based page number, where page 1 clears the adapter before appending. Nothing in this class
     * advances it, so paging depends on setPageNo.
     */
    private int pageNo = 1;
    /**
     * Supplied by the caller and passed with the current page to
     * SmartRefreshLayoutUtils.autoComplete after each response.
     */
    private SmartRefreshLayout srl;

    /**
     * Add-to-cart callback, built on first use and shared by every tap on an add button.
     */
    StringCallback immediatelyCallBack;

    public Normal_HomeRecyclerViewFragment() {
    }

    public HomeTabInfo getHomeTabInfo() {
        return homeTabInfo;
    }

    public void setHomeTabInfo(HomeTabInfo homeTabInfo) {
        this.homeTabInfo = homeTabInfo;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public SmartRefreshLayout getSrl() {
        return srl;
    }

    public void setSrl(SmartRefreshLayout srl) {
        this.srl = srl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, view binding and event-bus registration happen once per root view, so
        // returning to this fragment does not register it twice. The adapter, list setup and
        // request below run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_recycler_view, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        init();
        initRecyclerView(xrv);
        getData();
        return rootView;
    }

    private void init() {
        adapter = new HomeRecyclerViewFragmentAdapter_Normal(context);
        // A tap on a row opens DetailsActivity with the item's spuId and skuId under the keys id
        // and skuId.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                HomeRecyclerViewItemInfo homeRecyclerViewItemInfo = adapter.getItem(position);
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", homeRecyclerViewItemInfo.getSpuId());
                bundle.putString("skuId", homeRecyclerViewItemInfo.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int type) {
                HomeRecyclerViewItemInfo homeRecyclerViewItemInfo = adapter.getItem(position);
                // Only the add button is handled; other view ids do nothing.
                switch (v.getId()) {
                    case R.id.tv_add:
                        getImmediatelyData(homeRecyclerViewItemInfo.getSkuId());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void getData() {
        // Returns before the view is bound, so a refresh event or outside call that arrives
        // earlier sends no request.
        if (xrv == null)
            return;
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The refresh layout is completed before parsing, so loading stops even when
                    // onResult ends the handler early.
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    // Page 1 replaces the list; any other page appends to it.
                    if (pageNo == 1)
                        adapter.clear();
                    JSONArray items = json.getJSONObject("data").getJSONArray("items");
                    // An empty later page leaves the list untouched, while an empty first page
                    // still redraws so the cleared list shows as empty.
                    if (ListUtil.isEmpty(items)) {
                        if (pageNo == 1) {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    List<HomeRecyclerViewItemInfo> homeRecyclerViewItemInfoList = JSON.parseArray(items.toJSONString(), HomeRecyclerViewItemInfo.class);
                    adapter.addDataList(homeRecyclerViewItemInfoList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    // Completes the refresh on failure too, without changing pageNo.
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                }
            };
        }

        storageId = UserManager.getInstance().getwId();
        // pageSize is fixed at 24, and homeTabInfo.getUrl() supplies the recommendType value.
        String url = "https://api.fresh.example/api/m.api?_gp=recommend&_mt=getRecommendByStorage&pageSize=24&storageId=" + storageId + "&recommendType=" + homeTabInfo.getUrl() + "&pageNo=" + pageNo;
        LogUtil.e(tag, "============疯狂折扣,,网红推荐等条目=url=" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(callBack);
    }

    /**
     * Adds one unit of the given SKU to the cart for the current storage. On success it asks the
     * host to reload its cart count, so the host must be a MainActivity.
     */
    public void getImmediatelyData(String skuId) {
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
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
        String url = "https://api.fresh.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(immediatelyCallBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFragmentRefreshEvent(HomeFragmentRefreshEvent homeFragmentRefreshEvent) {
        // Events that arrive while paused or before the first resume are dropped, not queued.
        if (!isForeground)
            return;
        getData();
    }

    @Override
    public void onDestroy() {
        isForeground = false;
        // Matches the single registration made when the root view is first inflated.
        EventBus.getDefault().unregister(this);
        // Cancels pending list and cart requests, both of which are tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }
}
