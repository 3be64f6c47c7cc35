/*
 * Runs the shopping-cart screen, with one tab for each delivery mode. One cart request fills both
 * the cart rows in the list header and the recommendation grid below them. Selecting rows,
 * changing quantities, moving rows, deleting rows and clearing the cart each send a request, and
 * most of them reload the cart afterwards. calculate sums the chosen rows into totalPrice and
 * compares it with the freight threshold. Checkout passes the selected ids, the mode, the total
 * and the freight to order confirmation. Shared fields carry state between the click handlers and
 * the asynchronous callbacks: listSun, ids, id, ispre, errno and isOK.
 */
package com.vellavel.fresh.third.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseFragment;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.third.activity.OrderConfirmationActivity;
import com.vellavel.fresh.third.adpter.ThirdItemAdapter;
import com.vellavel.fresh.third.adpter.ThirdXrvFragmentAdapter;
import com.vellavel.fresh.third.bean.ThirdGridsFragmentInfo;
import com.vellavel.fresh.third.bean.ThirdItemInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DoubleUtil;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.PermissionHelper;
import com.vellavel.fresh.utils.ProjectUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ThirdFragment extends BaseFragment {

    /**
     * Cart list inside the header view; it is found and set up by initCart, not by view binding.
     */
    RecyclerView rv;

    private View headView;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Empty-cart panel in the header view. It is shown when the cart list comes back empty or the
     * cart request answers "10001".
     */
    RelativeLayout rl_pj;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.allcheck)
    CheckBox allcheck;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_warn)
    TextView tv_warn;

    /**
     * Recommendation grid adapter, attached to xrv. itemAdapter holds the cart rows shown in rv.
     */
    ThirdXrvFragmentAdapter adapter;
    ThirdItemAdapter itemAdapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tl_5)
    SegmentTabLayout tabLayout_5;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Each callback is created on first use and reused by every later request of the same kind, so
     * its state is shared across requests.
     */
    StringCallback callBack, amtCallBack, singleCallBack, emptyCallBack,
            preCallBack,freightCallBack,immediatelyCallBack,userStringCallBack;
    /**
     * Confirmation dialogs for clearing the whole cart and for deleting one row, built on every
     * onCreateView.
     */
    MaterialDialog dialog,singleDialog;
    /**
     * These defaults apply until getFreight succeeds. Both values are parsed with
     * Double.parseDouble, so the server must send numeric strings.
     */
    String freightMax = "16.00";
    String freightMoney = "5.00";
    /**
     * Target quantity and row index of the pending quantity request; amtCallBack writes
     * goodsNumber into row clickPosition.
     */
    int goodsNumber,clickPosition;
    /**
     * Cart row id for getPreData and singleData. The row's click or long-press handler sets it
     * just before either call.
     */
    String id;
    private LayoutInflater inflater;

    //数量修改请求是否已返回
    boolean isOK = true;

    /**
     * Holds the selected cart ids built by getStringSelectId; null when the cart list is empty,
     * and cleared on resume and on every cart load.
     */
    String ids;//商品id
    /**
     * Set by the tab listener and sent with the cart-list and clear-all requests, so both act on
     * the current tab's cart.
     */
    private int ispre;//0即时达1次日达

    private String[] tabArray = {"即时达", "次日达"};//顶部菜单标题
    /**
     * Rebuilt from zero by each calculate call. Checkout reads it, so it reflects the last
     * selection change.
     */
    private BigDecimal totalPrice = new BigDecimal("0.00");//总金额
    List<ThirdItemInfo> listSun = new ArrayList<>();

    //判断是否登录
    String errno;

    /**
     * Handles checkout, clear-all and closing ll_item. The first two check the login code before
     * doing anything else.
     */
    @OnClick({
            R.id.img_pay_bill,//结算按钮
            R.id.tv_right,//清空
            R.id.img_destroy,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pay_bill://结算
                // errno holds the code from the last successful user-info request, and "10001"
                // sends the user to login. It is set only by getLoginData's callback, which
                // onResume starts after the cart request; until then it is null.
                if ("10001".equals(errno)) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", ids);
                    bundle.putInt("ispre", ispre);
                    bundle.putString("totalPrice", totalPrice + "");

                    // With the default threshold "16.00", a total of 16.00 passes 0 as the
                    // freight, and a total of 12.50 passes freightMoney, 5.0.
                    if (totalPrice.doubleValue() >= Double.parseDouble(freightMax)) {
                        bundle.putDouble("sem", 0);
                    } else {
                        bundle.putDouble("sem", Double.parseDouble(freightMoney));
                    }

                    // The bundle is built first, but an empty selection stops here with a toast,
                    // and no screen is opened.
                    if (StringUtil.isEmpty(ids)) {
                        LogUtil.e(tag, "=============ids===========" + ids);
                        ToastUtils.show("抱歉,您尚未选购商品哦!");
                        return;
                    }

                    // Only the select-all box and the two labels are reset; the rows' chosen flags
                    // are left as they are until the next cart reload.
                    allcheck.setChecked(false);
                    tv_sum_number.setText("0.00");
                    tv_cost.setText("0.00");
                    startActivity(OrderConfirmationActivity.class, bundle);//带参跳转
                }
                break;
            case R.id.tv_right://清空
                // Logged-out users go to login; otherwise the confirmation dialog calls emptyData
                // on a positive answer.
                if ("10001".equals(errno)) {
                    startActivity(LoginActivity.class);
                } else {
                    //清空
                    dialog.show();
                }
                break;
            case R.id.img_destroy:
                // Hides ll_item until the view is inflated again.
                ll_item.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and ButterKnife binding happen only when rootView is null, so a reused
        // rootView keeps its bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_third, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerViewWithGrid(xrv, 2);
            // Sets ll_view's minimum height to the status bar height so the content below it
            // clears the status bar.
            ll_view.setMinimumHeight(PermissionHelper.getStatusBarHeight(context));
        }
        // These run on every onCreateView. init must come before initHeadView because it stores
        // the inflater that initHeadView uses.
        initTabLayout();
        init();
        initHeadView();
        initDialog();
        initSingleDialog();
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs every time the screen returns. The freight, cart and login requests run
        // independently, so calculate uses whichever freight values have arrived by then.
        super.onResume();
        ids = "";//初始值为空
        getFreight();//获取配送费
        getData();//数据请求(精品推荐和购物车全部数据)
        getLoginData();//判断是否登录
    }

    /*获取精品推荐*/
    public void init() {
        // Stored in a field for initHeadView's header inflation.
        inflater = LayoutInflater.from(context);
        adapter = new ThirdXrvFragmentAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position counts the header rows ahead of the grid items, so 2 is subtracted
                // before the adapter is indexed.
                ThirdGridsFragmentInfo info = adapter.getItem(position - 2);//跳转详情
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getSpuId());
                bundle.putString("skuId", info.getSkuId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        /*即时达*/
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int value) {
                LogUtil.e(tag,"======================购物车位置============="+position);
                ThirdGridsFragmentInfo info = adapter.getItem(position);
                // Only the add button reacts: it adds one unit of the item's SKU and unchecks
                // select-all, because the cart reload brings rows back unchosen.
                if (view.getId() == R.id.img_add) {
                    getImmediatelyData(info.getSkuId());//加入购物车
                    //解决切换
                    allcheck.setChecked(false);
                }
            }
        });

        xrv.setAdapter(adapter);
        // Pull-to-refresh and load-more are off, so only getData refreshes this list.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    /*初始化头部*/
    private void initHeadView() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                }
            }
        };
        // Inflated without a parent, so its layout params are set explicitly before it is added as
        // a header.
        headView = inflater.inflate(R.layout.layout_third_fragment_head, null);
        rl_pj = headView.findViewById(R.id.rl_pj);

        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // initCart uses allcheck, so view binding must run before initHeadView.
        initCart(headView);
        xrv.addHeaderView(headView);
    }

    /*初始化购物车*/
    private void initCart(View view) {
        rv = view.findViewById(R.id.rv);
        initRecyclerView(rv);
        // Vertical scrolling is disabled, so the cart list scrolls with the outer list instead of
        // scrolling inside the header.
        LinearLayoutManager llm = new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        rv.setHasFixedSize(true);

        itemAdapter = new ThirdItemAdapter(context);
        rv.setAdapter(itemAdapter);

        TextView tv_go_shopping = view.findViewById(R.id.tv_go_shopping);//去购物
        tv_go_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host activity is MainActivity. The same cast is used by
                // every callback that refreshes the cart count.
                MainActivity activity = (MainActivity) getActivity();
                activity.swithToHomeFragment();
            }
        });

        itemAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int value) {
                ThirdItemInfo itemInfo = itemAdapter.getItem(position);
                // Store the row id first, because getPreData reads it from the field.
                id = itemInfo.getId();
                if (view.getId() == R.id.img_convert) {
                    //移到次日达
                    getPreData();
                }
            }
        });

        itemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });

        itemAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // A long-press stores the row id and opens the delete dialog, and singleData
                // deletes that id on confirmation.
                ThirdItemInfo itemInfo = itemAdapter.getItem(position);
                id = itemInfo.getId();
                singleDialog.show();
            }
        });

        //全选
        allcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the login code is known, errno is null and select-all goes straight to
                // doCheckAll.
                if ("10001".equals(errno)) {
                    startActivity(LoginActivity.class);
                    allcheck.setChecked(false);
                } else {
                    doCheckAll();
                }
            }
        });

        itemAdapter.setCheckInterface(new ThirdItemAdapter.CheckInterface() {
            @Override
            public void checkChild(int position, boolean isChecked) {
                //判断点击的商品是否全部选上？
                if (isAllCheck()) {
                    allcheck.setChecked(true);
                } else {
                    allcheck.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                //获取ids
                ids = getStringSelectId();
                //计算
                calculate();
            }
        });

        itemAdapter.setModifyCountInterface(new ThirdItemAdapter.ModifyCountInterface() {
            @Override
            public void doIncrease(int position, View showCountView, boolean isChecked) {
                ThirdItemInfo itemInfo = itemAdapter.getItem(position);
                // While a request is pending, isOK is false and clickPosition stays on the row
                // being updated. That row is also where the reply's quantity is written.
                if (isOK) clickPosition=position;
                //加
                if (itemInfo.getActivityId().equals("0")) {
                    getAmtData(itemInfo.getId(), Integer.parseInt(itemInfo.getNum()) + 1);
                } else {
                    //活动
                    ToastUtils.show("抱歉！活动商品限购一份哦~");
                }
            }

            @Override
            public void doDecrease(int position, View showCountView, boolean isChecked) {
                ThirdItemInfo itemInfo = itemAdapter.getItem(position);
                if (isOK) clickPosition=position;
                id = itemInfo.getId();
                //减
                //判断活动
                if (itemInfo.getActivityId().equals("0")) {
                    //普通商品
                    if (Integer.parseInt(itemInfo.getNum()) < 2) {
                        // A quantity of 1 cannot be decreased here. Removing a row goes through
                        // the long-press delete instead.
                        return;
                    } else {
                        getAmtData(itemInfo.getId(), Integer.parseInt(itemInfo.getNum()) - 1);
                    }
                } else {
                    //活动
                    ToastUtils.show("抱歉！活动商品限购一份哦~");
                }
            }
        });
    }

    /*获取购物车*/
    public void getData() {
        // One call fetches both lists, and every cart-changing action reloads through this method.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // This local errno hides the field of the same name, so the login state used
                    // by the click handlers is not updated here.
                    String errno = jsonObject.getString("errno");
                    if (errno.equals("10001")) {
                        // The "10001" answer empties both lists, shows the empty panel and hides
                        // MainActivity's count view.
                        rl_pj.setVisibility(View.VISIBLE);
                        itemAdapter.clear();
                        itemAdapter.notifyDataSetChanged();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        MainActivity activity = (MainActivity) getActivity();
                        activity.getTv_gross().setVisibility(View.GONE);
                        return;
                    }
                    // onResult comes from the base class; when it returns true, the response is
                    // left unprocessed.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // A missing or empty data object returns early and leaves the lists showing
                    // whatever they had before.
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data")))
                        return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.isEmpty())
                        return;
                    String cartRes = data.getJSONArray("cartList").toString();//购物车
                    //清空购物车数据 防止重复添加数据
                    itemAdapter.clear();
                    // listSun is what calculate, isAllCheck and doCheckAll iterate. It stays empty
                    // until the first successful cart response.
                    listSun = JSON.parseArray(cartRes, ThirdItemInfo.class);//购物车实体集合

                    if (ListUtil.isEmpty(listSun)) {
                        rl_pj.setVisibility(View.VISIBLE);
                        // The clear button is shown only when the cart has rows, and the empty
                        // panel is shown only when it has none.
                        tv_right.setVisibility(View.GONE);
                    } else {
                        tv_right.setTextColor(getResources().getColor(R.color.text_color_666666));
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setTypeface(Typeface.DEFAULT_BOLD);
                        rl_pj.setVisibility(View.GONE);
                    }
                    itemAdapter.addDataList(listSun);
                    itemAdapter.notifyDataSetChanged();

                    String groups = data.getJSONArray("guessLikeGoods").toString();//猜你喜欢
                    //清空猜你喜欢 防止重复添加数据
                    adapter.clear();
                    // Recommendations are replaced the same way as the cart rows: clear, then add
                    // the newly parsed list.
                    final List<ThirdGridsFragmentInfo> listFatherBeans = JSON.parseArray(groups, ThirdGridsFragmentInfo.class);//猜你喜欢实体集合
                    adapter.addDataList(listFatherBeans);
                    adapter.notifyDataSetChanged();

                    // Recomputed after every load so the total and freight labels match the new
                    // rows.
                    calculate();//计算
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }

            };
        }

        // The cart is fetched per delivery mode. ispre comes from the selected tab, so switching
        // tabs loads the other list. Its rows come back unchosen, so the selection ids are cleared.
        ids = "";
        // The storage id comes from UserManager, and isPre selects the tab's list.
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=getCartListInsert&storageId="
                + UserManager.getInstance().getwId() + "&isPre=" + ispre;
        LogUtil.e(tag, "==================获取购物车所有数据====标识=============" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(callBack);
    }

    /*增加/减少/数量修改*/
    public void getAmtData(String cartId, int number) {


        // isOK gates quantity changes, so only one request runs at a time, and taps made while one
        // is pending are dropped.
        if (!isOK){
            LogUtil.e(tag,"正在请求。。。");
            return;
        }else {
            // Recorded only when a request is actually sent, so the callback applies the quantity
            // that was requested.
            goodsNumber = number;
            if (amtCallBack == null) {
                amtCallBack = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        isOK=true;
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (onResult(jsonObject)) {
                            return;
                        }
                        // Only errno "200" updates the row; any other code is logged and leaves
                        // the shown quantity unchanged.
                        if (jsonObject.getString("errno").equals("200")) {
                            //更新数量并刷新列表
                            itemAdapter.getItem(clickPosition).setNum(String.valueOf(goodsNumber));
                            itemAdapter.notifyDataSetChanged();

                            //要重新算钱
                            calculate();
                            MainActivity activity = (MainActivity) getActivity();
                            //设置购物车商品个数
                            activity.getCountData();
                        } else {
                            LogUtil.e(tag, "加减异常");
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Reset on failure too, otherwise quantity changes would stay blocked.
                        isOK=true;
                        LogUtil.e("response=" + response + "=Exception=" + response.message());
                        ToastUtils.show(R.string.net_fail);
                    }
                };
            }
            OkGo.<String>get("https://api.shop.example/api/m.api?_gp=cart&_mt=updateCartItemNum&cartId="
                    + cartId + "&num=" + number)
                    .tag(this)
                    .execute(amtCallBack);
            // Set after the request is queued; both callbacks set it back to true.
            isOK=false;
        }

    }

    /*更新购物车商品信息为预售(或次日达)*/
    public void getPreData() {
        if (preCallBack == null) {
            preCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // A successful move reloads the current tab's cart, so the moved row leaves
                    // this list.
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);


                }
            };
        }
        // Uses the id field set by the row's click handler before this call.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=cart&_mt=updateGoodsToPreGoods&cartId=" + id)
                .tag(this)
                .execute(preCallBack);
    }

    /*一键清空*/
    private void emptyData() {
        if (emptyCallBack == null) {
            emptyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // After a successful clear, the cart count is refreshed and the current tab's
                    // cart is reloaded.
                    ToastUtils.show("清空成功");
                    MainActivity activity = (MainActivity) getActivity();
                    //设置购物车商品个数
                    activity.getCountData();
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);


                }
            };
        }
        // Clears only the cart for the current tab's ispre value.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=cart&_mt=removeCartAll&isPre=" + ispre)
                .tag(this)
                .execute(emptyCallBack);
    }

    /*单独移除商品*/
    private void singleData() {
        if (singleCallBack == null) {
            singleCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // After a successful delete, the cart count is refreshed and the cart is
                    // reloaded.
                    ToastUtils.show("删除成功");
                    MainActivity activity = (MainActivity) getActivity();
                    //设置购物车商品个数
                    activity.getCountData();
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);


                }
            };
        }
        // Deletes the row whose id the long-press stored.
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=cart&_mt=removeCartItem&cartId=" + id)
                .tag(this)
                .execute(singleCallBack);
    }

    /*获取配送费*/
    public void getFreight() {
        if (freightCallBack == null) {
            freightCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String res = response.body();
                    LogUtil.e(tag, "============配送费=============" + res);
                    JSONObject jsonObject = JSON.parseObject(res);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data")))
                        return;
                    JSONObject data = jsonObject.getJSONObject("data");
                    // If data is absent or empty, the defaults or the last loaded values stay in
                    // place.
                    if (data == null || data.size() <= 0)
                        return;
                    // The new values take effect at the next calculate or checkout; this callback
                    // does not recompute the labels.
                    freightMax = data.getString("freightMax");
                    freightMoney = data.getString("freightMoney");

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);


                }
            };
        }
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=cart&_mt=getFreight")
                .tag(this)
                .execute(freightCallBack);
    }

    /*加载顶部tabLayout*/
    private void initTabLayout() {
        tabLayout_5.setTabData(tabArray);
        tabLayout_5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is same-day delivery with ispre 0, and any other tab sets ispre 1; the
                // warning text changes with it.
                if (position == 0) {
                    ispre = 0;
                    tv_warn.setText(" 今日配送商品最快30分钟送达");
                } else {
                    ispre = 1;
                    tv_warn.setText(" 温馨提示：预售商品一经出售, 非质量问题, 不退不换");
                }
                //解决切换
                allcheck.setChecked(false);
                //切换更新数据
                getData();
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab only logs, without reloading.
                LogUtil.e(tag, "=================onTabReselect=============");
            }
        });
    }

    /*判断所有的点是否都选中*/
    private boolean isAllCheck() {

        // An empty listSun returns true, so an empty cart counts as fully selected.
        for (ThirdItemInfo item : listSun) {
            if (!item.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /*设置全选*/
    private void doCheckAll() {
        for (int i = 0; i < listSun.size(); i++) {
            // Every row takes the select-all box's new state, then the total and the ids are
            // rebuilt from those flags.
            listSun.get(i).setChoosed(allcheck.isChecked());
        }
        itemAdapter.notifyDataSetChanged();
        //要重新算钱
        calculate();
        //赋值记录ids
        ids = getStringSelectId();
    }

    /**
     * 获取选中商品的Id
     */
    public String getStringSelectId() {
        // Reads the adapter's list, not listSun, and returns null for an empty cart.
        List<ThirdItemInfo> datas = itemAdapter.getList();
        if (ListUtil.isEmpty(datas)) {
            return null;
        }
        List<String> idsList = new ArrayList<String>();
        for (ThirdItemInfo data : datas) {
            if (data.isChoosed()) {
                idsList.add(data.getId());
            }
        }
        // ProjectUtil joins the chosen ids into one string. No rows chosen gives an empty list
        // passed to it.
        String ids = ProjectUtil.getListStringFromStringList(idsList);
        LogUtil.e(tag, "============ids========" + ids);
        return ids;
    }

    /**
     * 计算
     */
    private void calculate() {
        // Starts from zero on each call, so repeated calls do not add up.
        totalPrice = new BigDecimal("0.00");
        for (int i = 0; i < listSun.size(); i++) {
            ThirdItemInfo info = listSun.get(i);

            if (info.isChoosed()) {

                String price = null;
                try {
                    // Each chosen row's price is converted by AmountUtil.changeF2Y before being
                    // multiplied by its quantity.
                    price = AmountUtil.changeF2Y(info.getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For example, a converted price of "3.20" with num "2" adds 6.40 to the total.
                totalPrice = totalPrice.add(new BigDecimal(price).multiply(new BigDecimal(info.getNum())));
            }

        }

        tv_sum_number.setText(totalPrice + "");
        // With freightMax "16.00", a total of 12.50 shows the fee of 5.00 and a shortfall of 3.5;
        // a total of 16.00 or more shows a fee of 0.00.
        if (totalPrice.doubleValue() >= Double.parseDouble(freightMax)) {
            tv_hint.setText("已满" + freightMax + "元，减免" + freightMoney + "元配送费");
            tv_cost.setText("\u00a5 0.00");
        } else {
            // The shortfall comes from DoubleUtil.sub on the two double values.
            double sub = DoubleUtil.sub(Double.parseDouble(freightMax), totalPrice.doubleValue());
            tv_hint.setText("满" + freightMax + "元，减免" + freightMoney + "元配送费，还差" + sub + "元");
            tv_cost.setText("\u00a5 " + freightMoney);
        }
    }

    /*初始化一键清空对话框*/
    public void initDialog() {
        // autoDismiss is off, so the onAny callback dismisses the dialog itself before acting on
        // the pressed button.
        dialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定要清空购物车商品?")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Only the positive button clears; the negative button just closes the
                        // dialog.
                        if (which == DialogAction.POSITIVE) {
                            //确定
                            emptyData();
                        }
                    }
                })
                .build();
    }

    /*初始化单独移除对话框*/
    public void initSingleDialog() {
        // Same pattern as initDialog, but the positive button deletes the single row whose id was
        // stored by the long-press.
        singleDialog = new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("确定要删除此商品?")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            //确定
                            singleData();
                        }
                    }
                })
                .build();
    }

    /*即时达添加商品到购物车*/
    public void getImmediatelyData(String skuId) {

        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String res = response.body();
                    LogUtil.e(tag, "==================加入购物车=============" + res);
                    JSONObject jsonObject = JSON.parseObject(res);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtils.show("加入成功");
                    // On success the cart is reloaded and MainActivity's count is refreshed, so
                    // the new row shows up on this screen.
                    getData();//数据请求(精品推荐和购物车全部数据)
                    MainActivity activity = (MainActivity) getActivity();
                    //设置购物车商品个数
                    activity.getCountData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);

                }

            };
        }
        // Adds quantity 1 of the SKU, with zero activity, coupon and group ids, to the storage
        // from UserManager.
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url)
                .tag(this)
                .execute(immediatelyCallBack);
    }


    /*判断是否登录*/
    public void getLoginData() {
        // Reports the login state through errno, which gates checkout, clear-all and select-all.
        if (userStringCallBack == null) {
            userStringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Stored as sent. Only "10001" is treated as logged out, and a failed request
                    // leaves the previous value.
                    errno = jsonObject.getString("errno");
                    LogUtil.e(tag, "==============判定是否登录============" + errno);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);


                }
            };
        }
        OkGo.<String>get("https://api.shop.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)

                .execute(userStringCallBack);
    }

}
