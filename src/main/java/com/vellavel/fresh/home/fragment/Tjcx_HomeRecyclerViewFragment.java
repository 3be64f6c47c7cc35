/*
 * Shows a paged list of discount goods for one storage id. The first onCreateView inflates the
 * view, binds it and registers on EventBus. Every onCreateView then rebuilds the adapter and loads
 * page 1 through getData. getData keeps only response entries whose code is 1 and wraps each one
 * as a type-1 row. Tapping a row's add button puts its SKU in the cart through getImmediatelyData,
 * and on success getCountData updates the cart badge on MainActivity. Refresh events trigger a
 * reload only while the fragment is resumed, and all requests are tagged with the fragment so
 * onDestroy can cancel them.
 */
package com.vellavel.fresh.home.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.vellavel.fresh.home.adapter.HomeRecyclerViewFragmentAdapter_TJCX;
import com.vellavel.fresh.home.bean.HomeTabInfo;
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewItemInfo;
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewlnfo_Normal;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.utils.SmartRefreshLayoutUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页RecyclerView 的Fragment
 */

public class Tjcx_HomeRecyclerViewFragment extends BaseFragment {

    /**
     * Bound from R.id.xrv on the first onCreateView; getData does nothing while this is still
     * null.
     */
    @BindView(R.id.xrv)
    RecyclerView xrv;

    private LayoutInflater inflater;
    private HomeRecyclerViewFragmentAdapter_TJCX adapter;
    private HomeTabInfo homeTabInfo;
    /**
     * Supplied from outside through setSrl; it is used here only to end its refresh or load-more
     * state after each response.
     */
    private SmartRefreshLayout srl;
    /**
     * True only between onResume and onPause, and onHomeFragmentRefreshEvent checks it to ignore
     * events.
     */
    private boolean isForeground = false;
    /**
     * Page that getData requests. init resets it to 1, setPageNo can change it, and a failed
     * request steps it back by one when it is above 1.
     */
    private  int pageNo=1;//分页加载当前页
    private int pageSize=20;//分页加载每页数量
    /**
     * Concatenated as is into the list query, so it must be set through setStorageId before
     * getData runs.
     */
    private  String storageId;


    /**
     * Each callback is created on its first use and reused for every later request of the same
     * kind.
     */
    StringCallback callBack;
    StringCallback countCallBack;
    StringCallback immediatelyCallBack;
    SharedPreferences sp;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives across onCreateView calls, so inflation, binding and EventBus
        // registration run once per instance, which pairs with the single unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_recycler_view, container, false);
            ButterKnife.bind(this, rootView);
          EventBus.getDefault().register(this);
            initRecyclerView(xrv);
        }

        // Runs on every onCreateView, so a fresh adapter replaces the old one and page 1 is
        // fetched again.
        init();
        getData();
        return rootView;
    }

    /**
     * Must run after binding because it attaches the new adapter to xrv; any rows held by the
     * previous adapter are dropped.
     */
    private void init() {
        inflater = LayoutInflater.from(context);
        adapter = new HomeRecyclerViewFragmentAdapter_TJCX(context);
        pageNo = 1;

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int childPosition) {
                LogUtil.e(tag, "position=" + position);
                // position selects the row, and childPosition selects an item inside that row
                // where the clicked view has one.
                switch (view.getId()) {

                    case R.id.tv_add:

                       // Expects a row built in getData (type 1), whose normal info carries the
                       // SKU.
                       //里面获取sku数据
                       getImmediatelyData(adapter.getItem(position).getNormallnfo().getSkuId());
                        break;
                    // childPosition picks the tapped item out of the row's horizontal list.
                    case R.id.riv:
                        ToastUtils.show("点击 附近邻居都在买=" + adapter.getItem(position).getHorizontalList().get(childPosition).getSpuTitle());
                        break;
                    // ll_1 to ll_4 read fixed indices 0 to 3, so the row's category list needs at
                    // least as many entries as the view that was tapped.
                    case R.id.ll_1:
                        ToastUtils.show("点击 品种分类数据=" + adapter.getItem(position).getPzflList().get(0).getTitle());
                        break;
                    case R.id.ll_2:
                        ToastUtils.show("点击 品种分类数据=" + adapter.getItem(position).getPzflList().get(1).getTitle());
                        break;
                    case R.id.ll_3:
                        ToastUtils.show("点击 品种分类数据=" + adapter.getItem(position).getPzflList().get(2).getTitle());
                        break;
                    case R.id.ll_4:
                        ToastUtils.show("点击 品种分类数据=" + adapter.getItem(position).getPzflList().get(3).getTitle());
                        break;
                    // DetailsActivity receives the SPU id under "id" and the SKU under "skuId".
                    case R.id.ll_combo:
                        Tjcx_HomeRecyclerViewlnfo_Normal normallnfo =adapter.getItem(position).getNormallnfo();
                        Intent intent = new Intent(context, DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", normallnfo.getSpuId());
                        bundle.putString("skuId",normallnfo.getSkuId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        xrv.setAdapter(adapter);
    }

    public  void getData() {
        if (xrv == null) {
            return;
        }
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess( Response<String> response) {
                    // Runs before any parsing, so the refresh indicator stops even when a later
                    // check returns early.
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult reports the response as handled, the list is left as it was.
                    if (onResult(jsonObject)) return;
                    // A missing data array returns before the clear, so page 1 keeps the previous
                    // rows; an empty one clears page 1 below.
                    if (jsonObject.getJSONArray("data") == null) return;


                    // Page 1 replaces the rows, and later pages append to them.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    JSONArray data = jsonObject.getJSONArray("data");
                    // On page 1 the notify shows the now-cleared list; on a later page nothing
                    // changes.
                    if (ListUtil.isEmpty(data)) {
                        if (pageNo == 1) {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    List<Tjcx_HomeRecyclerViewItemInfo> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject entry = data.getJSONObject(i);
                        // getIntValue gives 0 when "code" is absent. Every entry whose code is not
                        // 1 is dropped, so entries with codes 1, 2, 1, 0 and 1 yield three rows.
                        int code = entry.getIntValue("code");
                        //查询是否商品信息
                        if (code == 1) {
                            // The entry's inner "data" is read as text and parsed again into the
                            // goods bean.
                            Tjcx_HomeRecyclerViewlnfo_Normal tjcx_homeRecyclerViewlnfo_normal = JSON.parseObject(entry.getString("data"), Tjcx_HomeRecyclerViewlnfo_Normal.class);
                            Tjcx_HomeRecyclerViewItemInfo tjcx_homeRecyclerViewItemInfo = new Tjcx_HomeRecyclerViewItemInfo();
                            tjcx_homeRecyclerViewItemInfo.setType(1);
                            tjcx_homeRecyclerViewItemInfo.setNormallnfo(tjcx_homeRecyclerViewlnfo_normal);
                            list.add(tjcx_homeRecyclerViewItemInfo);
                        }
                    }



                    adapter.addDataList(list);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                    // The page is stepped back so the next load-more asks for the same page again;
                    // page 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // Requests pageSize rows (20) of page pageNo for storageId.
        String url = "https://api.shop.example/api/" + "m.api?_gp=integral&_mt=selectInfoTop&storageId="+storageId +"&pageNo="+pageNo+"&pageSize="+pageSize;
        LogUtil.e(tag,"============特价促销Tjcx_HomeRecyclerViewFragment=url=============="+url);
        // Tagging with this fragment lets cancelTag in onDestroy drop any request still running.
        OkGo.<String>get(url).
                tag(this).
                execute(callBack);
    }

    public HomeTabInfo getHomeTabInfo() {
        return homeTabInfo;
    }

    public void setHomeTabInfo(HomeTabInfo homeTabInfo) {
        this.homeTabInfo = homeTabInfo;
    }

    public SmartRefreshLayout getSrl() {
        return srl;
    }

    public void setSrl(SmartRefreshLayout srl) {
        this.srl = srl;
    }

    /**
     * Delivered on the main thread. It reloads the current pageNo without resetting it, so a
     * caller who wants a fresh list sets the page first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFragmentRefreshEvent(HomeFragmentRefreshEvent event) {
        if (!isForeground) {
            return;
        }
        getData();
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling before super keeps callbacks and events from reaching a
        // fragment that is being torn down.
        isForeground = false;
        EventBus.getDefault().unregister(this);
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

    //加入购物车
    public  void getImmediatelyData(String skuId){
        // Adds one unit of skuId to the cart. The storage comes from UserManager and not from this
        // fragment's storageId field.
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // errno 10001 opens LoginActivity, and the response is still passed to
                    // onResult afterwards.
                    if(jsonObject.getString("errno").equals("10001")){
                        startActivity(LoginActivity.class);
                    }
                    if (onResult(jsonObject)) return;
                    ToastUtils.show("购物车加入成功");
                    // The badge count is fetched again only after the add succeeds.
                    getCountData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Quantity is fixed at 1, and the activity, coupon and group-shop ids are sent as 0.
        String url = "https://api.shop.example/api/" + "m.api?_gp=cart&_mt=addCartItemInsert&num=" + 1 + "&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId+"&storageId="+ UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url).
                tag(this).
                execute(immediatelyCallBack);
    }

    //获取购物车数量
    public  void getCountData(){
        // Reads the cart count for the UserManager storage and puts it on the host activity's
        // badge.
        if (countCallBack == null) {
            countCallBack = new StringCallback() {
                @Override
                public void onSuccess( Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========gwc数量============" + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onResult(jsonObject)) return;
                    // The host activity must be a MainActivity; any other host makes this cast
                    // fail.
                    TextView tv_gross = ((MainActivity) getActivity()).getTv_gross();
                    String data = jsonObject.getString("data");
                    // Empty data hides the badge; otherwise the badge shows the returned text as
                    // is.
                    if (StringUtil.isEmpty(data)) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText(data);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.shop.example/api/" + "m.api?_gp=cart&_mt=countCart&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========gwc数量============" + url);
        OkGo.<String>get(url).
                tag(this).
                execute(countCallBack);
    }
}
