/*
 * Builds the shop's home screen and fills it from the server once a storage location is known. A
 * location comes either from the first LocationEvent posted on EventBus or from the address
 * picker's result. getLocationData turns it into a storage id, stores it in warehouseId and
 * UserManager, and then calls getAll, which starts twelve independent requests. Each request has a
 * StringCallback that is created on first use and reused afterwards. Each callback checks the
 * reply with onResult and then writes into its own views or adapters. Every request is tagged with
 * this fragment so onDestroy can cancel whatever is still pending. Most request URLs embed
 * warehouseId, so they are only meaningful after a location lookup has succeeded.
 */
package com.vellavel.fresh.home.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.activity.CheapFoodActivity_H5;
import com.vellavel.fresh.home.activity.FruitsActivity_H5;
import com.vellavel.fresh.home.activity.GoodStuffActivity_H5;
import com.vellavel.fresh.home.activity.InformationActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.activity.NewExclusiveActivity;
import com.vellavel.fresh.home.activity.NominateActivity;
import com.vellavel.fresh.home.activity.SeckillActivity;
import com.vellavel.fresh.home.activity.SignInActivity_H5;
import com.vellavel.fresh.home.activity.SpecialDiscountActivity;
import com.vellavel.fresh.home.activity.SpecialOfferActivity;
import com.vellavel.fresh.home.adapter.HomEenjoyAdapter;
import com.vellavel.fresh.home.adapter.HomTypeAdapter;
import com.vellavel.fresh.home.adapter.HomeCouponAdapter;
import com.vellavel.fresh.home.adapter.HomeFragmentTabAdapter;
import com.vellavel.fresh.home.adapter.HomeFragmentViewPagerAdapter;
import com.vellavel.fresh.home.adapter.HomeSeckillAdapter;
import com.vellavel.fresh.home.bean.BannerInfo;
import com.vellavel.fresh.home.bean.HomeCouponInfo;
import com.vellavel.fresh.home.bean.HomeEenjoyInfo;
import com.vellavel.fresh.home.bean.HomeSeckillInfo;
import com.vellavel.fresh.home.bean.HomeTabInfo;
import com.vellavel.fresh.home.bean.HometypeInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.marquee.HomeFragmentMarqueeFactory;
import com.vellavel.fresh.marquee.HomeFragmentMarqueeInfo;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.second.activity.SearchActivity;
import com.vellavel.fresh.tencentmap.event.LocationEvent;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DateUtils;
import com.vellavel.fresh.utils.DcTextViewRunNumber;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.PermissionHelper;
import com.vellavel.fresh.view.MarqueeViewSuper;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.glide.GlideUtil;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.map.geolocation.TencentLocation;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen has two header variants: ll_top with img_1, and rl_odl. getUserData shows one and
 * hides the other based on the user's order count. Each variant has its own location label and
 * unread badge, so every write goes to both copies. Below the header sits a ViewPager of category
 * pages whose load-more is driven by the shared SmartRefreshLayout srl.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.coupon_rv)
    RecyclerView coupon_rv;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Navigator adapter for the tab strip. initMagicIndicator replaces it on every onCreateView.
     * initViewPager adds one entry per HomeTabInfo, so its list must stay in step with
     * viewPagerAdapter's pages.
     */
    HomeFragmentTabAdapter tabAdapter;
    /**
     * Stays null until getSlideData first returns a non-empty list, and is replaced on every later
     * tab load. Load-more and refresh() read it directly, so both depend on a tab load having
     * happened.
     */
    HomeFragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Only the first LocationEvent triggers a storage lookup; onReciveLocation sets this flag and
     * nothing in this class clears it. Later events are ignored, and the picker path through
     * onActivityResult does not touch it.
     */
    boolean isFirstLocatioSuccess = false;
    /**
     * Current collapse distance of the app bar in pixels, clamped to zero or more. It is
     * recomputed from the offset on every callback.
     */
    int mDistance = 0;
    /**
     * Starts as 100 dp and is converted to pixels in place by setAlphaTitle. For example, on a
     * screen with density 3 it becomes 300 px, which is the collapse distance at which the toolbar
     * reaches full opacity.
     */
    int maxDistance = 100;
    /**
     * Set together with skuId and activityId from the tapped list item just before
     * getImmediatelyData builds its cart URL. The three fields only hold the last tap.
     */
    int couponId;
    /*跑马灯*/
    @BindView(R.id.marqueeView)
    MarqueeViewSuper marqueeView;
    /**
     * Replaced with a new factory every time initMarqueen runs, that is, after each successful
     * getTimesData reply.
     */
    HomeFragmentMarqueeFactory factory;
    @BindView(R.id.ll_view_old)
    LinearLayout ll_view_old;
    @BindView(R.id.tv_location_old)
    TextView tv_location_old;
    @BindView(R.id.tv_sum_number_old)
    TextView tv_sum_number_old;
    @BindView(R.id.rl_odl)
    RelativeLayout rl_odl;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_all_seckill)
    TextView tv_all_seckill;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_present_price)
    TextView tv_present_price;
    @BindView(R.id.tv_original_right)
    TextView tv_original_right;
    @BindView(R.id.tv_present_price_right)
    TextView tv_present_price_right;
    @BindView(R.id.riv)
    RoundedRatioImageView riv;
    @BindView(R.id.riv_right)
    RoundedRatioImageView riv_right;
    @BindView(R.id.seckill_rv)
    RecyclerView seckill_rv;
    @BindView(R.id.enjoy_rv)
    RecyclerView enjoy_rv;
    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    /**
     * Holds the full-reduction coupons. Each successful reply replaces the whole list rather than
     * appending to it.
     */
    HomeCouponAdapter couponAdapter;
    /*滚动推送*/
    String shipTimeMsg;
    /**
     * Shown by getRedData when the server reports a new red packet. Tapping its ll_red view closes
     * it and starts getCashData.
     */
    Dialog redDialog;
    /**
     * Shown only after getCashData succeeds, with tv_sum animating the returned amount.
     */
    Dialog cashDialog;
    /**
     * Popup whose image comes from getinformData. getUserData shows it at most once while
     * UserManager's popup flag is set.
     */
    Dialog informDialog;
    /**
     * Number view inside the cash dialog layout. initDialog replaces it on every onCreateView
     * along with the dialog.
     */
    DcTextViewRunNumber tv_sum;
    /**
     * Target for the popup image. It must be assigned by initInformDialog before getinformData's
     * reply arrives; onCreateView runs before onResume, so it is.
     */
    ImageView img_dialog;
    /**
     * SKU of the last list item tapped, sent with the add-to-cart request.
     */
    String skuId;
    int activityId;
    /**
     * Receiver for ACTION_TIME_TICK, which Android only delivers to receivers registered in code.
     * It gets one broadcast per minute, so the minute == 0 test picks out the top of the hour.
     */
    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //  时间流逝广播：每分钟来一次，整点时刷新秒杀数据
            Calendar calendar = Calendar.getInstance();
            // Uses the device's default time zone. For example, at 14:00 the session label and
            // seckill list are fetched again; at 14:01 nothing happens.
            int minute = calendar.get(Calendar.MINUTE);
            if (minute == 0) {
                // The session label and the seckill row are the only sections refreshed here; the
                // other sections keep their data until refresh() or a new location.
                getBerserkData();
                getSeckillData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 分类标签页由 getSlideData() 重新生成; 重建时不恢复旧标签页(它们没有 HomeTabInfo)
        super.onCreate(null);
    }

    /**
     * The ordering matters. init() creates the adapters before any request can reply into them,
     * and the dialogs and img_dialog exist before onResume starts getinformData, which writes into
     * img_dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView can survive from an earlier call. Binding, EventBus registration and the toolbar
        // fade are guarded here because EventBus throws if the same subscriber registers twice and
        // the fade's distance is converted in place. The steps below still run on every call and
        // rebuild adapters, dialogs and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_first, container, false);
            ButterKnife.bind(this, rootView);
            // All four lists scroll horizontally; their adapters are attached later in init().
            initRecyclerView(coupon_rv, RecyclerView.HORIZONTAL);
            initRecyclerView(seckill_rv, RecyclerView.HORIZONTAL);
            initRecyclerView(enjoy_rv, RecyclerView.HORIZONTAL);
            initRecyclerView(item_rv, RecyclerView.HORIZONTAL);
            EventBus.getDefault().register(this);
            setAlphaTitle();
        }
        // Creates new adapters on every call, so content shown before is dropped until the next
        // fetch fills the lists again.
        init();
        initMagicIndicator();
        initSmartRefreshLayout();
        initBanner();
        initRedDialog();
        initDialog();
        initInformDialog();
        // Registers the time receiver again on every view creation; onDestroyView unregisters it
        // once per view, which keeps the two calls balanced.
        initTimePrompt();
        return rootView;
    }


    /**
     * Several ids lead to the same screen because each action exists once per header variant. For
     * example, ll_search, ll_book and ll_search_old all open SearchActivity.
     */
    @OnClick({R.id.ll_12, R.id.ll_13, R.id.ll_14, R.id.ll_search, R.id.ll_info, R.id.ll_book, R.id.ll_search_old, R.id.ll_info_old, R.id.ll_depot_old, R.id.ll_top_old,
            R.id.tv_all_seckill, R.id.tv_more, R.id.img_new
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_12:
                startActivity(GoodStuffActivity_H5.class);
                break;
            case R.id.ll_13:
                startActivity(FruitsActivity_H5.class);
                break;
            case R.id.ll_14:
                startActivity(CheapFoodActivity_H5.class);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_info:
                startActivity(InformationActivity.class);
                break;
            case R.id.ll_book:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_search_old:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_info_old:
                startActivity(InformationActivity.class);
                break;
            case R.id.ll_depot_old:
                // Opens the address picker with request code 1. onActivityResult only reacts when
                // the same code comes back with result code 1.
                Intent intent = new Intent(context, ReceiverAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("tag", false);
                bundle.putBoolean("isClick", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_top_old:
                Intent intent1 = new Intent(context, ReceiverAddressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("tag", false);
                bundle1.putBoolean("isClick", true);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_all_seckill:
                startActivity(SeckillActivity.class);
                break;
            case R.id.tv_more:
                startActivity(NewExclusiveActivity.class);
                break;
            case R.id.img_new:
                startActivity(NewExclusiveActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Only a picked address counts: request code 1 with result code 1. Any other result leaves the
     * current storage in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // Fixed coordinates stand in when the result has no latitude or longitude extra, so a
            // storage lookup still happens.
            double latitude = data.getDoubleExtra("latitude", 34.250938);
            double longitude = data.getDoubleExtra("longitude", 117.248436);
            // Goes through the same lookup as the automatic location, so choosing an address
            // reloads every section for the storage it resolves to.
            getLocationData(latitude, longitude);
        }
    }
    /**
     * Both header spacers get at least the status bar height so content does not sit under the
     * status bar, whichever header is visible.
     */
    public void init() {
        int statusHeight = PermissionHelper.getStatusBarHeight(context);
        ll_view.setMinimumHeight(statusHeight);
        ll_view_old.setMinimumHeight(statusHeight);

        couponAdapter = new HomeCouponAdapter(context);
        coupon_rv.setAdapter(couponAdapter);
        /*秒杀*/
        seckillAdapter = new HomeSeckillAdapter(context);
        // Every seckill item opens the same seckill screen; the position is only logged.
        seckillAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.e(tag, "==========点击的位置===========" + position);
                startActivity(SeckillActivity.class);
            }
        });
        seckill_rv.setAdapter(seckillAdapter);
        /*商品列表*/
        eenjoyAdapter = new HomEenjoyAdapter(context);
        // The three fields are overwritten on a tap anywhere in the item, but only a tap on
        // img_add sends the cart request with them.
        eenjoyAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                HomeEenjoyInfo info = eenjoyAdapter.getItem(position);
                skuId = info.getSkuId();
                activityId = info.getActivityId();
                couponId = info.getCouponId();
                switch (view.getId()) {
                    case R.id.img_add:
                        getImmediatelyData();
                        break;
                    default:
                        break;
                }
            }
        });
        enjoy_rv.setAdapter(eenjoyAdapter);
        /*服务type*/
        typeAdapter = new HomTypeAdapter(context);
        // The item's title, not its position, decides the target screen. Each test runs on its
        // own, and a title that matches none of the five strings does nothing.
        typeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HometypeInfo typeInfo = typeAdapter.getItem(position);
                if (typeInfo.getTitle().equals("推荐有礼")) {
                    startActivity(NominateActivity.class);
                }
                if (typeInfo.getTitle().equals("签到领红包")) {
                    startActivity(SignInActivity_H5.class);
                }
                if (typeInfo.getTitle().equals("特惠菜品")) {
                    startActivity(SpecialOfferActivity.class);
                }
                if (typeInfo.getTitle().equals("超值折扣")) {
                    startActivity(SpecialDiscountActivity.class);
                }
                if (typeInfo.getTitle().equals("我的优惠券")) {
                    startActivity(CouponsActivity.class);
                }
            }
        });
        item_rv.setAdapter(typeAdapter);

    }


    /**
     * The unread count and the popup image are fetched on every resume, independent of the current
     * storage.
     */
    @Override
    public void onResume() {
        super.onResume();
        getInfoData();
        getinformData();
    }
    StringCallback userCallBack;
    /**
     * Picks the header by order count. For example, orderNum 3 shows rl_odl and may show the
     * popup, while orderNum 0 shows ll_top and img_1.
     */
    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    // A missing or empty data object leaves the header as it was.
                    if (ObjectUtils.isNullOrEmpty(data.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject info = data.getJSONObject("data");
                    int orderNum = info.getIntValue("orderNum");
                    if (orderNum > 0) {
                        ll_top.setVisibility(View.GONE);
                        img_1.setVisibility(View.GONE);
                        rl_odl.setVisibility(View.VISIBLE);
                        // Clearing the flag right after showing the popup limits it to one display
                        // until something sets the flag again.
                        if (UserManager.getInstance().isPopup()) {
                            LogUtil.e(tag, "============isTrue111111==========" + UserManager.getInstance().isPopup());
                            informDialog.show();
                            UserManager.getInstance().setPopup(false);
                        }
                    } else {
                        ll_top.setVisibility(View.VISIBLE);
                        img_1.setVisibility(View.VISIBLE);
                        rl_odl.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)
                .execute(userCallBack);
    }
    /**
     * With adjust mode off, the tabs keep their natural widths and the strip scrolls instead of
     * squeezing them into the screen width. ViewPagerHelper.bind makes page scrolls move the
     * indicator.
     */
    public void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        tabAdapter = new HomeFragmentTabAdapter(context);
        tabAdapter.setViewPager(viewPager);
        commonNavigator.setAdapter(tabAdapter);
        magic_indicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magic_indicator, viewPager);
    }

    /**
     * Runs on the main thread because it updates views through getLocationData's reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLocation(LocationEvent event) {
        TencentLocation location = event.getTencentLocation();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Later fixes stop here, so the storage picked from the first fix stays until the user
        // chooses an address.
        if (isFirstLocatioSuccess) {
            return;
        }
        isFirstLocatioSuccess = true;
        getLocationData(latitude, longitude);
        // The location service is stopped after the first fix because later fixes would be ignored
        // anyway.
        context.stopService(new Intent(context, LocationService.class));
    }

    /**
     * Pull-to-refresh is switched off, so srl only pages forward. Each page fragment receives srl
     * through setSrl in initViewPager.
     */
    private void initSmartRefreshLayout() {
        srl.setEnableRefresh(false);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.e(tag, "onLoadMore");
                // Only the visible page loads more. For example, if page 2 is showing with pageNo
                // 1, it is set to 2 and fetches again while other pages keep their own counters.
                int currentItem = viewPager.getCurrentItem();
                Fragment fragment = viewPagerAdapter.getItem(currentItem);
                // The page's own type decides the cast, as initViewPager() picks the page type by
                // title, not by position.
                if (fragment instanceof Tjcx_HomeRecyclerViewFragment) {
                    Tjcx_HomeRecyclerViewFragment tjcxFragment = (Tjcx_HomeRecyclerViewFragment) fragment;
                    tjcxFragment.setPageNo(tjcxFragment.getPageNo() + 1);
                    tjcxFragment.getData();
                } else {
                    Normal_HomeRecyclerViewFragment normalFragment = (Normal_HomeRecyclerViewFragment) fragment;
                    normalFragment.setPageNo(normalFragment.getPageNo() + 1);
                    normalFragment.getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Builds one page per tab, with the type chosen by title and every page bound to the current
     * warehouseId. It is called from getSlideData, so a new storage gets a fresh set of pages.
     */
    private void initViewPager(List<HomeTabInfo> tabInfoList) {
        // The old pages leave the pager and are removed, and the old adapter's lists are emptied,
        // before a new adapter is built, so pages from an earlier warehouse do not mix with new
        // ones (the new adapter would find them again under the same tags).
        if (viewPagerAdapter != null) {
            // Detaching the adapter first means the pager no longer holds the pages that the
            // transaction removes next.
            viewPager.setAdapter(null);
            FragmentTransaction remove = getChildFragmentManager().beginTransaction();
            for (Fragment old : viewPagerAdapter.getList()) remove.remove(old);
            // Commits synchronously so the removal is finished before the new adapter adds pages
            // with the same tags.
            remove.commitNowAllowingStateLoss();
            viewPagerAdapter.getList().clear();
            viewPagerAdapter.getTitles().clear();
            tabAdapter.getList().clear();
        }
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them or reset their paging.
        viewPager.setOffscreenPageLimit(5);
        FragmentManager fragmentManager = getChildFragmentManager();
        viewPagerAdapter = new HomeFragmentViewPagerAdapter(fragmentManager);
        // With no tabs, the new adapter is kept but never attached. The pager stays empty, and
        // refresh() then sees an adapter with zero pages.
        if (ListUtil.isEmpty(tabInfoList)) {
            return;
        }
        for (HomeTabInfo info : tabInfoList) {
            tabAdapter.addData(info);
            // Only the tab titled 特价促销 gets the Tjcx page type, which is why load-more and
            // refresh() test the page's class.
            if (info.getTitle().equals("特价促销")) {
                Tjcx_HomeRecyclerViewFragment fragment = new Tjcx_HomeRecyclerViewFragment();
                fragment.setHomeTabInfo(info);
                fragment.setStorageId(warehouseId);
                // Every page shares the one srl so it can end the load-more that onLoadMore
                // started for it.
                fragment.setSrl(srl);
                viewPagerAdapter.addFragment(fragment, info.getTitle());
            } else {
                Normal_HomeRecyclerViewFragment fr = new Normal_HomeRecyclerViewFragment();
                fr.setHomeTabInfo(info);
                fr.setStorageId(warehouseId);
                fr.setSrl(srl);
                viewPagerAdapter.addFragment(fr, info.getTitle());
            }


        }
        // The tab strip is notified before the pager gets its adapter, so both show the same list
        // once bound.
        tabAdapter.notifyDataSetChanged();
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Fades the toolbar in as the app bar collapses. For example, with maxDistance 300 px, an
     * offset of -60 gives alpha 0.2 and the toolbar stays hidden, while -150 gives 0.5 and it
     * shows at half opacity.
     */
    private void setAlphaTitle() {
        // Converting in place means running this twice would scale the distance twice;
        // onCreateView's rootView guard keeps it to a single call.
        maxDistance = SizeUtils.dp2px(maxDistance);
        toolbar.setVisibility(View.GONE);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mDistance = -verticalOffset;
                // A positive offset would make the distance negative; clamping keeps alpha at 0 or
                // more.
                if (mDistance < 0) {
                    mDistance = 0;
                }
                float alpha = mDistance * 1.0f / maxDistance;
                // Values up to 0.2 hide the toolbar completely instead of drawing a nearly
                // invisible bar. The visibility check skips redundant calls on every scroll step.
                if (alpha <= 0.2) {
                    if (toolbar.getVisibility() != View.GONE) {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {
                    toolbar.setAlpha(alpha);
                    if (toolbar.getVisibility() != View.VISIBLE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    StringCallback bannerCallBack;
    /**
     * A reply whose data is missing or empty returns early, so the banner keeps its earlier
     * images. A non-empty list replaces them through banner.update.
     */
    public void getbannerData() {
        if (bannerCallBack == null) {
            bannerCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    String dataJson = data.getJSONArray("data").toJSONString();
                    List<BannerInfo> infoList = JSON.parseArray(dataJson, BannerInfo.class);
                    banner.update(infoList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("https://api.grocery.example/api/m.api?_gp=integral&_mt=selectAdvertisement")
                .tag(this)
                .execute(bannerCallBack);
    }

    private void initBanner() {
        // The banner passes each BannerInfo to this loader. Its imgUrl is drawn with
        // iv_header_banner_1 as the placeholder, and paths of any other type are ignored.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof BannerInfo) {
                    GlideUtil.load(context, ((BannerInfo) path).getImgUrl(), R.mipmap.iv_header_banner_1, imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                // RoundedImageView with a radius of 0 gives square corners.
                RoundedImageView mRoundedImageView = new RoundedImageView(context);
                mRoundedImageView.setCornerRadius(0);
                return mRoundedImageView;
            }
        };
        banner.setImageLoader(imageLoader);
    }
    /*初始化红包dialog*/
    private void initRedDialog() {
        // Part of a two-step flow: getRedData shows this dialog, and tapping ll_red closes it and
        // calls getCashData, which shows the amount in the cash dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_red:
                        redDialog.dismiss();
                        getCashData();
                        break;
                }
            }
        };
        // Inflated with a null parent because the window, not a view tree, hosts it. The window
        // then takes the content's own size.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_red, null);
        LinearLayout ll_red = contentView.findViewById(R.id.ll_red);
        ll_red.setOnClickListener(onClickListener);
        redDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        Window window = redDialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initDialog() {
        // The cash dialog's layout; tv_sum is kept so getCashData can set and animate the amount.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_sum, null);
        tv_sum = contentView.findViewById(R.id.tv_sum);
        // The run count is passed to DcTextViewRunNumber as is; the amount itself is set later in
        // getCashData.
        tv_sum.setRunCount(20);
        cashDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        Window window = cashDialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The marquee gets two entries, both built from the same shipTimeMsg, so the single message
     * scrolls by twice per cycle.
     */
    public void initMarqueen() {
        factory = new HomeFragmentMarqueeFactory(context);
        marqueeView.setMarqueeFactory(factory);
        List<HomeFragmentMarqueeInfo> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // shipTimeMsg is whatever getTimesData stored, and may be null if the reply had no
            // data string.
            HomeFragmentMarqueeInfo info = new HomeFragmentMarqueeInfo(shipTimeMsg);
            list.add(info);
        }
        factory.setData(list);
        marqueeView.postStart();
    }
    StringCallback locationCallBack;
    /**
     * The coordinates are appended to the query string. A reply with a data object names the
     * storage nearest to them, and that storage becomes the basis for every section.
     */
    public void getLocationData(double latitude, double longitude) {
        if (locationCallBack == null) {
            locationCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    JSONObject info = data.getJSONObject("data");
                    // With no storage in the reply, warehouseId and the labels stay as they were
                    // and nothing is reloaded.
                    if (info == null) {
                        return;
                    }
                    String name = info.getString("name");
                    tv_location.setText(name);
                    tv_location_old.setText(name);
                    // Stored in both places because most requests read the field, while
                    // getImmediatelyData reads the copy in UserManager.
                    warehouseId = info.getString("id");
                    UserManager.getInstance().setwId(warehouseId);
                    //根据仓库id初始化数据
                    getAll();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("https://api.grocery.example/api/m.api?_gp=user&_mt=getRecentlyStorageInfo&lat=" + latitude + "&lng=" + longitude)
                .tag(this)
                .execute(locationCallBack);
    }
    StringCallback redCallBack;
    /**
     * The reply's data is read as an int; a missing value reads as 0. For example, data 1 shows
     * the red packet dialog, while 0 or 2 do not.
     */
    public void getRedData() {
        if (redCallBack == null) {
            redCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    int code = data.getIntValue("data");
                    if (!StringUtil.isEmpty("" + code) && code == 1) {
                        //显示dialog
                        redDialog.show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("https://api.grocery.example/api/m.api?_gp=user&_mt=isNewRedPackage")
                .tag(this)
                .execute(redCallBack);
    }
    StringCallback cashCallBack;
    /**
     * The amount is taken as a string from data and handed to tv_sum with the value 2 before the
     * run animation starts. The dialog is shown only after the run has been started.
     */
    public void getCashData() {
        if (cashCallBack == null) {
            cashCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, "=============");
                    JSONObject data = JSON.parseObject(json);
                    if (onResult(data)) {
                        return;
                    }
                    String sum = data.getString("data");
                    tv_sum.setShowNum(sum, 2);
                    tv_sum.startRun();
                    cashDialog.show();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>post("https://api.grocery.example/api/m.api?_gp=user&_mt=getRedPackage")
                .tag(this)
                .execute(cashCallBack);
    }
    /**
     * The adapter for the horizontal list of activity goods, whose add buttons lead to
     * getImmediatelyData.
     */
    HomEenjoyAdapter eenjoyAdapter;
    StringCallback eenjoyCallBack;
    /**
     * Empty until getLocationData succeeds. Most request URLs and every page fragment read it, so
     * calls made earlier carry no storage id.
     */
    String warehouseId;
    /**
     * When pageNo is 1, getEenjoyData empties the list before adding a reply; any other value
     * appends to it.
     */
    public int pageNo = 1;
    public int size = 20;
    /**
     * Asks for activityType 2 goods of the current storage, size items per page. For example, page
     * 1 with size 20 fetches the first twenty items.
     */
    public void getEenjoyData() {
        if (eenjoyCallBack == null) {
            eenjoyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    String dataJson = data.getJSONArray("data").toJSONString();
                    if (pageNo == 1) {
                        eenjoyAdapter.clear();
                    }
                    List<HomeEenjoyInfo> eenjoyInfoList = JSON.parseArray(dataJson, HomeEenjoyInfo.class);
                    eenjoyAdapter.addDataList(eenjoyInfoList);
                    eenjoyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // pageNo and size are read when the request is built, so changing them between calls
        // changes the next page asked for.
        OkGo.<String>post("https://api.grocery.example/api/m.api?_gp=activity&_mt=activityGoodsList&activityType=2&storageId=" + warehouseId + "&pageNo=" + pageNo + "&pageSize=" + size)
                .tag(this)
                .execute(eenjoyCallBack);
    }
    StringCallback couponCallBack;
    /**
     * Takes no storage id. A non-empty reply empties the coupon list and refills it.
     */
    public void getCouponData() {
        if (couponCallBack == null) {
            couponCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    String dataJson = data.getJSONArray("data").toJSONString();
                    couponAdapter.clear();
                    List<HomeCouponInfo> couponInfoList = JSON.parseArray(dataJson, HomeCouponInfo.class);
                    // A reply that parses to no coupons returns before notifying, so the list was
                    // cleared without a redraw.
                    if (ListUtil.isEmpty(couponInfoList)) {
                        return;
                    }
                    couponAdapter.addDataList(couponInfoList);
                    couponAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=coupon&_mt=getFullReduceCoupons")
                .tag(this)
                .execute(couponCallBack);
    }
    HomTypeAdapter typeAdapter;
    StringCallback typeCallBack;
    /**
     * Loads the service shortcuts for the current storage into item_rv. Their titles decide which
     * screen the click handler in init() opens.
     */
    public void getTypeData() {
        if (typeCallBack == null) {
            typeCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    // A null or empty array keeps the current shortcuts.
                    if (array == null || array.isEmpty() || array.size() < 1) {
                        return;
                    }
                    String dataJson = array.toJSONString();
                    typeAdapter.clear();
                    List<HometypeInfo> typeInfoList = JSON.parseArray(dataJson, HometypeInfo.class);
                    if (ListUtil.isEmpty(typeInfoList)) {
                        return;
                    }
                    typeAdapter.addDataList(typeInfoList);
                    typeAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=selectLastFiveList&storageId=" + warehouseId)
                .tag(this)
                .execute(typeCallBack);
    }
    StringCallback berserkCallBack;
    /**
     * Sets the session count text and looks for the session running now. For example, three
     * sessions give 全部3场秒杀; if the one from 10:00 to 12:00 covers the current time, its title goes
     * into tv_time. If several match, the last one wins, and if none match, tv_time keeps its
     * previous text.
     */
    public void getBerserkData() {
        if (berserkCallBack == null) {
            berserkCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    if (array.isEmpty() || array.size() < 1) {
                        return;
                    }
                    // The count comes straight from the array size, so it includes sessions that
                    // are already over.
                    tv_all_seckill.setText("全部" + array.size() + "场秒杀");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String title = jsonObject.getString("title");

                        /**
                         * 场次起止时间，格式为 时:分
                         */
                        String start = jsonObject.getString("star");
                        // Each time string must contain a colon. The part before it becomes the
                        // hour and the part after it the minute, so 09:30 splits into 09 and 30,
                        // which parse to 9 and 30.
                        String startHour = start.substring(0, start.indexOf(":"));
                        String startMinute = start.substring(start.indexOf(":") + 1);

                        String end = jsonObject.getString("end");
                        String endHour = end.substring(0, end.indexOf(":"));
                        String endMinute = end.substring(end.indexOf(":") + 1);
                        /**
                         * 判断当前时间是否在该场次的范围
                         */
                        boolean inScope = DateUtils.isCurrentInTimeScope(Integer.parseInt(startHour),
                                Integer.parseInt(startMinute),
                                Integer.parseInt(endHour),
                                Integer.parseInt(endMinute));
                        if (inScope) {
                            tv_time.setText(title);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=berserk")
                .tag(this)
                .execute(berserkCallBack);
    }
    HomeSeckillAdapter seckillAdapter;
    StringCallback seckillCallBack;
    /**
     * Reads the items array of the data object, taking the first 24 entries for the current
     * storage, and replaces the seckill row with them.
     */
    public void getSeckillData() {
        if (seckillCallBack == null) {
            seckillCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject info = data.getJSONObject("data");
                    // An empty object keeps the current row, because the return comes before the
                    // adapter is cleared.
                    if (info.isEmpty()) {
                        return;
                    }
                    String itemsJson = info.getJSONArray("items").toJSONString();
                    seckillAdapter.clear();
                    List<HomeSeckillInfo> seckillInfoList = JSON.parseArray(itemsJson, HomeSeckillInfo.class);
                    if (ListUtil.isEmpty(seckillInfoList)) {
                        return;
                    }
                    seckillAdapter.addDataList(seckillInfoList);
                    seckillAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=groupshop&_mt=getGroupShopPageTimes&storageId=" + warehouseId + "&page=1&pageSize=24")
                .tag(this)
                .execute(seckillCallBack);
    }
    /*特价时达好货*/
    StringCallback qualityCallBack;
    /**
     * Fills the two featured product slots: the first array entry goes to the left slot and the
     * second to the right. Each slot gets an image, a current price and a struck-through original
     * price.
     */
    public void getQualityData() {
        if (qualityCallBack == null) {
            qualityCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, "==============时达好货==============" + json);
                    JSONObject data = JSON.parseObject(json);
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    // Fewer than two entries leaves both slots untouched, since both indexes 0 and
                    // 1 are read below.
                    if (array.isEmpty() || array.size() < 2) {
                        return;
                    }
                    String spuImg = array.getJSONObject(0).getString("spuImg");
                    String spuImgRight = array.getJSONObject(1).getString("spuImg");
                    Glide.with(context).load(spuImg).into(riv);
                    Glide.with(context).load(spuImgRight).into(riv_right);
                    // getLongValue yields 0 for a missing price, so a missing field is converted
                    // as zero.
                    Long spuPrice = array.getJSONObject(0).getLongValue("spuPrice");
                    Long spuPriceRight = array.getJSONObject(1).getLongValue("spuPrice");
                    String reYuan = ""; //支付金额
                    if (0 != spuPrice || null != spuPrice) {
                        try {
                            // Conversion goes through AmountUtil.changeF2Y. If it throws, the text
                            // is set to null, which a TextView shows as empty.
                            reYuan = AmountUtil.changeF2Y(spuPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                            reYuan = null;
                        }
                        tv_present_price.setText(reYuan);
                    }
                    if (0 != spuPriceRight || null != spuPriceRight) {
                        try {
                            reYuan = AmountUtil.changeF2Y(spuPriceRight);
                        } catch (Exception e) {
                            e.printStackTrace();
                            reYuan = null;
                        }
                        tv_present_price_right.setText(reYuan);
                    }
                    /**
                     * 原价
                     */
                    Long spuOriginalPrice = array.getJSONObject(0).getLongValue("spuOriginalPrice");
                    Long spuOriginalPriceRight = array.getJSONObject(1).getLongValue("spuOriginalPrice");
                    String originalReYuan = "";
                    if (0 != spuOriginalPrice || null != spuOriginalPrice) {
                        try {
                            originalReYuan = AmountUtil.changeF2Y(spuOriginalPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                            originalReYuan = null;
                        }
                        tv_original.setText("¥" + originalReYuan);
                        // Strike-through is added to the paint's flags so the original price is
                        // drawn struck through.
                        tv_original.getPaint().setFlags(tv_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (0 != spuOriginalPriceRight || null != spuOriginalPriceRight) {
                        try {
                            originalReYuan = AmountUtil.changeF2Y(spuOriginalPriceRight);
                        } catch (Exception e) {
                            e.printStackTrace();
                            originalReYuan = null;
                        }
                        tv_original_right.setText("¥" + originalReYuan);
                        tv_original_right.getPaint().setFlags(tv_original_right.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=homeToDayGoods&storageId=" + warehouseId)
                .tag(this)
                .execute(qualityCallBack);
    }
    /**
     * 获取滚动时间语句
     */
    StringCallback timesCallBack;
    /**
     * The storage's shipping-time message is fetched and stored in shipTimeMsg. The marquee is
     * then rebuilt from it, so each reply restarts the marquee.
     */
    public void getTimesData() {
        if (timesCallBack == null) {
            timesCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    shipTimeMsg = data.getString("data");
                    //获取到了后初始化跑马灯
                    initMarqueen();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=selectNewTimesContent&storageId=" + warehouseId)
                .tag(this)
                .execute(timesCallBack);
    }
    /**
     * 初始化栏目信息
     */
    StringCallback slideCallBack;
    /**
     * Gets the category list for the current storage and hands it to initViewPager, which replaces
     * every page. This is the only caller of initViewPager in this class, and refresh() leaves it
     * out.
     */
    public void getSlideData() {
        if (slideCallBack == null) {
            slideCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    if (array.isEmpty() || array.size() < 1) {
                        return;
                    }
                    String dataJson = array.toJSONString();
                    List<HomeTabInfo> tabInfoList = JSON.parseArray(dataJson, HomeTabInfo.class);
                    initViewPager(tabInfoList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Unlike most sections, a failed tab load is reported with a toast, because
                    // without it the pager has no pages.
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=selectclassifyList&storageId=" + warehouseId)
                .tag(this)
                .execute(slideCallBack);
    }
    /*信息*/
    StringCallback infoCallBack;

    /**
     * Both badges follow the unread count. For example, 5 shows 5 on both, while 0 or an empty
     * string hides both. This runs on every resume as well as in getAll.
     */
    public void getInfoData() {
        if (infoCallBack == null) {
            infoCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    String number = data.getString("data");
                    if (StringUtil.isEmpty(number) || number.equals("0")) {
                        tv_sum_number.setVisibility(View.GONE);
                        tv_sum_number_old.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText(number);
                        tv_sum_number_old.setVisibility(View.VISIBLE);
                        tv_sum_number_old.setText(number);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=user&_mt=jPushInfoCount")
                .tag(this)
                .execute(infoCallBack);
    }
    /*买了热卖单品立即购买*/
    StringCallback immediatelyCallBack;

    /**
     * Adds one unit of the last tapped item to the cart, using the storage id from UserManager. On
     * success it asks the host to refresh its cart count, which requires the host to be
     * MainActivity.
     */
    public void getImmediatelyData() {
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    // Error 10001 opens the login screen before onResult handles the reply, so
                    // both can happen for the same response.
                    if (data.getString("errno").equals("10001")) {
                        startActivity(LoginActivity.class);
                    }
                    if (onResult(data)) {
                        return;
                    }
                    ((MainActivity)getActivity()).getCountData();
                    ToastUtils.show("加入成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // num is fixed at 1 and groupShopId at 0; the remaining values come from the last tap and
        // from UserManager.
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&" + "groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId() + "&activityId=" + activityId + "&couponId=" + couponId)
                .tag(this)
                .execute(immediatelyCallBack);
    }

    /**
     * Autoplay stops while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        if (null != banner) {
            banner.stopAutoPlay();
        }
        super.onPause();
    }

    /**
     * The receiver is unregistered here, per view, to match its registration in initTimePrompt.
     * Stopping the location service also ends location updates if the first fix never arrived.
     */
    @Override
    public void onDestroyView() {
        context.stopService(new Intent(context, LocationService.class));
        getActivity().unregisterReceiver(mTimeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Balances the register call made when rootView was first inflated, which happens once per
        // fragment instance.
        EventBus.getDefault().unregister(this);
        // Cancels every request started with .tag(this), so replies that are still in flight do
        // not reach the callbacks after the fragment is gone.
        OkGo.getInstance().cancelTag(this);
        if (null != banner) {
            banner.stopAutoPlay();
        }
        super.onDestroy();
    }
    /**
     * Starts twelve requests at once with no ordering between them; each reply updates only its
     * own section. getSlideData is the one that rebuilds the pager.
     */
    public void getAll() {
        getbannerData();
        getCouponData();
        getBerserkData();
        getRedData();
        getInfoData();
        getEenjoyData();
        getQualityData();
        getSeckillData();
        getSlideData();
        getTimesData();
        getTypeData();
        getUserData();


    }

    /**
     * Reloads the same sections as getAll except the tab list, then sends each existing page back
     * to page 1. viewPagerAdapter must already exist, so a successful tab load has to come first.
     */
    public void refresh() {
        getbannerData();
        getCouponData();
        getBerserkData();
        getRedData();
        getInfoData();
        getEenjoyData();
        getQualityData();
        getSeckillData();
        getTimesData();
        getTypeData();
        getUserData();
        int count = viewPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // getItem returns the fragment held in the adapter's list, so setting pageNo to 1 and
            // calling getData makes each page fetch its first page again.
            Fragment fragment = viewPagerAdapter.getItem(i);
            // Same type rule as load-more.
            if (fragment instanceof Tjcx_HomeRecyclerViewFragment) {
                Tjcx_HomeRecyclerViewFragment tjcxFragment = (Tjcx_HomeRecyclerViewFragment) fragment;
                tjcxFragment.setPageNo(1);
                tjcxFragment.getData();
            } else {
                Normal_HomeRecyclerViewFragment normalFragment = (Normal_HomeRecyclerViewFragment) fragment;
                normalFragment.setPageNo(1);
                normalFragment.getData();
            }
        }
    }
    /**
     * Registering on the activity ties the receiver to the activity's context rather than to this
     * fragment's view.
     */
    private void initTimePrompt() {
        IntentFilter filter = new IntentFilter();
        // 时间流逝广播
        filter.addAction(Intent.ACTION_TIME_TICK);

        // Registered on the host activity with each view and unregistered in onDestroyView().
        getActivity().registerReceiver(mTimeReceiver, filter);
    }
    StringCallback informCallBack;
    /**
     * Only the first entry's imgUrl is used, and it is loaded into img_dialog. Whether the popup
     * appears is decided separately in getUserData.
     */
    public void getinformData() {
        if (informCallBack == null) {
            informCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    if (onResult(data)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(data.getJSONArray("data"))) {
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    if (array != null && array.size() > 0) {
                        JSONObject jsonObject = array.getJSONObject(0);
                        String url = jsonObject.getString("imgUrl");

                        // RESOURCE caches the decoded image on disk, so showing the popup again
                        // can skip another download.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(context).load(url).apply(options).into(img_dialog);

                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery.example/api/m.api?_gp=integral&_mt=selectIndexPopup")
                .tag(this)
                .execute(informCallBack);
    }

    /**
     * Builds the popup from dialog_inform; only img_dialog_finish closes it through this listener.
     * img_dialog is kept for getinformData to load into.
     */
    private void initInformDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_dialog_finish:
                        informDialog.dismiss();
                        break;
                }
            }
        };
        View contentView = getLayoutInflater().inflate(R.layout.dialog_inform, null);
        img_dialog = contentView.findViewById(R.id.img_dialog);
        ImageView img_dialog_finish = contentView.findViewById(R.id.img_dialog_finish);
        img_dialog_finish.setOnClickListener(onClickListener);
        // Uses the same style as the red packet dialog. Like the other dialogs, it is rebuilt on
        // every onCreateView and replaces the previous instance.
        informDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        Window window = informDialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
