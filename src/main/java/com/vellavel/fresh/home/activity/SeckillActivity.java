/*
 * Shows a flash-sale screen. One GET request fetches date groups and their products, and these are
 * flattened into a single vertical list: header rows (type 2), product rows (type 1) and an
 * optional spacer row (type 3). A tab strip above the list has one tab per date. Tapping a tab
 * scrolls the list to that group, and scrolling the list moves the tab highlight to the topmost
 * header's group, so both views share one group index. A product's add button sends an add-to-cart
 * request with ids saved from that row, and on success the cart badge is refreshed.
 */
package com.vellavel.fresh.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.adapter.SeckillAdapter;
import com.vellavel.fresh.home.bean.SeckillActivityRespInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.test.bean.MSIndicatorInfo;
import com.vellavel.fresh.test.bean.MSItemInfo;
import com.vellavel.fresh.test.bean.MSRVTabInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SeckillActivity extends BaseActivity {

    /**
     * The bound fields are package-visible so the binding class in the same package can assign
     * them; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;


    /**
     * Filled in setData with one entry per date group; an entry's index is its tab index, and the
     * list size is the tab count the navigator reports.
     */
    List<MSIndicatorInfo> tabList = new ArrayList<>();
    private SeckillAdapter adapter;
    private LinearLayoutManager manager;
    CommonNavigator commonNavigator;
    /**
     * Created only in initMagicIndicator, after the first data response, and used by both tab
     * clicks and the scroll listener to move the highlight.
     */
    FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Each request callback is built on first use and then reused by later calls of the same
     * request.
     */
    StringCallback callBack;
    StringCallback countCallBack;
    StringCallback positonCallBack;
    StringCallback immediatelyCallBack;

    /**
     * Set from the last product row clicked; getImmediatelyData reads them when it builds the
     * add-to-cart query.
     */
    String groupShopId;
    String skuid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_39b644, false);
        init();
        initRecyclerViews();
        getData();
        getCountData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerViews() {
        // Kept in a field because the scroll listener reads the first visible row from it and tab
        // clicks scroll through it.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new SeckillAdapter(context);
        recycler_view.setAdapter(adapter);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int holderPosition, int type) {
                // holderPosition indexes the adapter's flat list, so clicks on header and spacer
                // rows also reach here and are filtered out by the type check.
                MSItemInfo item = adapter.getItem(holderPosition);
                // 1: 商品项
                if(item.getType()== 1){
                    SeckillActivityRespInfo.ListMapBean.ArrBean normallnfo = item.getNormallnfo();
                    skuid = normallnfo.getSkuId();
                    groupShopId = normallnfo.getGroupShopId();
                    normallnfo.getListMapstatus();
                    normallnfo.getListMapIndex();
                    normallnfo.getListMapName();
                    // Only the add view starts a request; other clicks on a product row just
                    // update the saved ids.
                    switch (view.getId()){
                        case R.id.tv_add:
                            getImmediatelyData();
                            break;
                    }


                }

            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a header at the top changes the tab, so while a group's products fill the
                // top the tab stays on the last header seen; e.g. with headers at rows 0 and 4,
                // scrolling row 4 to the top selects tab 1.
                int firstPosition = manager.findFirstVisibleItemPosition();
                MSItemInfo item = adapter.getItem(firstPosition);
                // 2: 分组标题项
                if(item.getType()== 2){
                    MSRVTabInfo rvTabInfo = item.getRvTabInfo();
                    int position = rvTabInfo.getPosition();
                    mFragmentContainerHelper.handlePageSelected(position);
                }


            }

        });

    }

    /**
     * Builds the tab strip from tabList, so it must run after setData has filled that list.
     */
    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(getResources().getColor(R.color.color_39b644));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Normal and selected colours are both white, so the chosen tab is marked only by
                // the wrap-content underline indicator.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(tabList.get(index).getIndicatorTab());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights the tab at once, then looks up the row position the adapter
                        // gives for this tab's rvTab name.
                        mFragmentContainerHelper.handlePageSelected(index);
                        String rvTab = tabList.get(index).getRvTab();
                        int position = adapter.getPosition(rvTab);
                        LogUtil.e(tag, "onTabSelected" + "=position=" + position);
                        // Offset 0 puts the target row at the top edge, so it becomes the first
                        // visible row the scroll listener reads.
                        manager.scrollToPositionWithOffset(position, 0);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {


                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Attaching the helper lets handlePageSelected move the indicator without any ViewPager.
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.attachMagicIndicator(magic_indicator);
    }


    /**
     * 试测高度
     * @param list
     */
    private void measureHeight(List<MSItemInfo> list){
        // Posting waits for layout so getHeight returns the list's real height rather than 0.
        recycler_view.post(new Runnable() {
            @Override
            public void run() {
                // Subtracts 40dp and three times 130dp from the list height; e.g. at density 3 a
                // 2000px list gives 2000 - 120 - 1170 = 710px, while a 1200px list gives -90.
                int recyclerViewHeight =
                        recycler_view.getHeight() -
                        SizeUtils.dp2px(40)-
                        SizeUtils.dp2px(130)*3;
                LogUtil.e(tag, "footerHeight=" + recyclerViewHeight);
                // The height is set even when negative; only the check below decides whether the
                // spacer row is added.
                adapter.setFooterHeight(recyclerViewHeight);
                adapter.addDataList(list);
                if(recyclerViewHeight>0){
                    MSItemInfo bottom = new MSItemInfo();
                    // 3: 底部占位项
                    bottom.setType(3);
                    // Added after the data rows, so the spacer is always the last row.
                    adapter.addData(bottom);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs once from onCreate; fastjson parses the data object into the response bean, and its
     * date and group lists go to setData.
     */
    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=============限时秒杀==========" + body);
                    JSONObject resultObj = JSON.parseObject(body);
                    // onResult comes from the base class; when it returns true, the response
                    // counts as handled and parsing stops.
                    if (onResult(resultObj)) {
                        return;
                    }

                    // A missing or empty data object ends the callback without building any rows
                    // or tabs.
                    if (ObjectUtils.isNullOrEmpty(resultObj.getJSONObject("data"))) {
                        return;
                    }
                    SeckillActivityRespInfo respInfo = JSON.parseObject(resultObj.getJSONObject("data").toJSONString(), SeckillActivityRespInfo.class);
                    List<SeckillActivityRespInfo.DateDTOListBean> dateDTOList = respInfo.getDateDTOList();
                    List<SeckillActivityRespInfo.ListMapBean> listMap = respInfo.getListMap();

                    setData(dateDTOList, listMap);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.grocer.example/api/m.api?_gp=groupshop&_mt=getIOSSpikeDateList&storageId=" + UserManager.getInstance().getwId();
        // tag(this) ties the request to this activity in OkGo; the storage id from UserManager
        // selects which list is returned.
        OkGo.<String>get(url).tag(this).execute(callBack);
    }

    /**
     * Pairs the i-th date with the i-th group by a shared index, and the date list sets the group
     * count. E.g. two dates whose groups hold 3 and 2 products give tabs 0 and 1 and seven rows:
     * header, 3 products, header, 2 products.
     */
    private void setData(List<SeckillActivityRespInfo.DateDTOListBean> dateDTOList, List<SeckillActivityRespInfo.ListMapBean> listMapBeanList) {

        // If either list is null or empty, nothing is shown and no tabs are built.
        if(ListUtil.isEmpty(dateDTOList)||ListUtil.isEmpty(listMapBeanList)){
            LogUtil.e(tag, "数据异常,集合为空");
            return;
        }
         List<MSItemInfo> list = new ArrayList<>();
        for (int i = 0; i < dateDTOList.size(); i++) {
            SeckillActivityRespInfo.DateDTOListBean dateDTOListBean = dateDTOList.get(i);
            SeckillActivityRespInfo.ListMapBean listMapBean = listMapBeanList.get(i);

            MSIndicatorInfo indicatorInfo = new MSIndicatorInfo();
            indicatorInfo.setIndicatorTab(dateDTOListBean.getKey());
            indicatorInfo.setRvTab(listMapBean.getName());
            tabList.add(indicatorInfo);

            MSItemInfo itemInfo = new MSItemInfo();
            itemInfo.setType(2);

            // The header label joins the group name and the date status, while the tab's rvTab
            // keeps only the name; i is stored so scrolling can map this header back to its tab.
            itemInfo.setRvTabInfo(new MSRVTabInfo(listMapBean.getName()+dateDTOListBean.getStatus(), i));
            list.add(itemInfo);

            for (int j = 0; j < listMapBean.getArr().size(); j++) {
                SeckillActivityRespInfo.ListMapBean.ArrBean arrBean = listMapBean.getArr().get(j);
                // Each product is stamped with its group's index, name and status so the row
                // carries its group context on its own.
                arrBean.setListMapIndex(listMapBean.getIndex());// 下标
                arrBean.setListMapName(listMapBean.getName());// 名称
                arrBean.setListMapstatus(listMapBean.getStatus());
                MSItemInfo infoNormal = new MSItemInfo();
                infoNormal.setType(1);
                infoNormal.setNormallnfo(arrBean);
                list.add(infoNormal);
            }
        }

        // measureHeight posts its work, so the rows appear after layout, while the tab strip below
        // is built immediately.
        measureHeight(list);

        initMagicIndicator();
    }

    /**
     * Adds one unit of the last clicked product to the cart, with activityId and couponId fixed at
     * 0 in the query; a product click must have set groupShopId and skuid first.
     */
    public void getImmediatelyData() {
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject resultObj = JSON.parseObject(body);
                    if (onResult(resultObj)) {
                        return;
                    }

                    ToastUtils.show("加入成功");
                    // Re-fetches the count so the badge includes the item just added.
                    getCountData();


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Of these requests, only this one shows a toast on network failure; the
                    // others just pass the error to the base callback.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.grocer.example/api/m.api?_gp=cart&_mt=addCartItemInsert" +
                "&num=" + 1 +
                "&activityId=" + 0 +
                "&couponId=" + 0 +
                "&groupShopId=" + groupShopId +
                "&skuId=" + skuid +
                "&storageId=" + UserManager.getInstance().getwId();
        OkGo.<String>get(url).tag(this).execute(immediatelyCallBack);
    }

    public void getCountData() {
        if (countCallBack == null) {
            countCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========gwc数量============" + body);
                    JSONObject resultObj = JSON.parseObject(body);
                    if (onResult(resultObj)) {
                        return;
                    }

                    // data holds the cart count as a string; an empty value hides the badge, and
                    // any other value is shown as it is.
                    String data = resultObj.getString("data");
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
        String url = "https://api.grocer.example/api/m.api?_gp=cart&_mt=countCart&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========gwc数量============" + url);
        OkGo.<String>get(url).tag(this).execute(countCallBack);
    }

    /**
     * On success the body is logged and checked by onResult; no view is updated.
     */
    public void getPositonData() {
        if (positonCallBack == null) {
            positonCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========位置============" + body);
                    JSONObject resultObj = JSON.parseObject(body);
                    if (onResult(resultObj)) {
                        return;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        String url = "https://api.grocer.example/api/m.api?_gp=groupshop&_mt=getNowTimeCC";
        LogUtil.e(tag, "=========位置============" + url);
        OkGo.<String>get(url).tag(this).execute(positonCallBack);
    }

    /**
     * Each bottom button opens MainActivity with a code extra and closes this screen; tv_first
     * sends 20, while ll_cate and img_add both send 21.
     */
    @OnClick({R.id.tv_first, R.id.ll_cate, R.id.img_add})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_first:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("code", 20);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_cate:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("code", 21);
                startActivity(intent);
                finish();
                break;
            case R.id.img_add:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("code", 21);
                startActivity(intent);
                finish();
                break;
        }


    }

}
