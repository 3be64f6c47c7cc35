/*
 * Shows one product's detail page and lets the user add that product's SKU to the cart for
 * same-day or next-day delivery. The product and SKU ids come from the launching intent; getData
 * then fetches the product and fills the banner, HTML description, prices, stock, attribute rows
 * and first review. getCountData fills the cart badge, and each add-to-cart callback calls it
 * again after a successful add. Every network callback is built once on first use and reused, and
 * every request is tagged with this activity. A scroll listener cross-fades two title bars by
 * scroll offset.
 */
package com.vellavel.fresh.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.home.bean.BannerInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DateUtil;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.TierData;
import com.vellavel.fresh.utils.WebViewMod;
import com.vellavel.fresh.view.MyScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.tv_sum_number)
    TextView tv_sum_number;
    @BindView(R.id.titlebar_white)
    LinearLayout titlebar_white;
    @BindView(R.id.titlebar_black)
    LinearLayout titlebar_black;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_present_price)
    TextView tv_present_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.ll_10)
    LinearLayout ll_10;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.tv_11)
    TextView tv_11;
    @BindView(R.id.ll_11)
    LinearLayout ll_11;
    @BindView(R.id.tv_12)
    TextView tv_12;
    @BindView(R.id.ll_12)
    LinearLayout ll_12;
    @BindView(R.id.tv_13)
    TextView tv_13;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.web_view)
    WebViewMod web_view;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;

    /**
     * Each callback is built lazily by its request method and then reused, so repeated taps on the
     * same button share one callback instance.
     */
    StringCallback callBack;
    StringCallback countCallBack;
    StringCallback morrowCallBack;
    StringCallback immediatelyCallBack;

    int mDistance = 0;
    /**
     * Holds 200 in dp until setAlphaTitle overwrites it with the matching pixel count, which the
     * scroll listener then compares against raw pixel offsets.
     */
    int maxDistance = 200;
    /**
     * id is the product (spu) id sent by getData and passed on to EvaluateAllActivity, while skuId
     * is what both add-to-cart requests send.
     */
    String id;
    String skuId;
    /**
     * Stays null until setGuideBannerData receives a non-empty image list, and is then replaced by
     * a new list on each call.
     */
    List<BannerInfo> bannerInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initSystemBar(true);
        // Views must be bound before init, setAlphaTitle and initBanner touch them. init must run
        // before getData because the request URL uses id. initBanner must precede any
        // banner.update from the detail response, so the image loader is already set.
        ButterKnife.bind(this);
        init();
        setAlphaTitle();
        initBanner();
        getData();
        getCountData();
    }

    /**
     * Wires the scroll view so the white title bar fades in while the black one fades out over the
     * first maxDistance pixels of scroll. The initial alphas match the unscrolled state.
     */
    private void setAlphaTitle() {
        maxDistance =SizeUtils.dp2px(maxDistance);
        titlebar_white.setAlpha(0);
        titlebar_black.setAlpha(1);
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Zero and negative offsets, such as during overscroll, are treated as fully at
                // the top.
                if (y <= 0) {
                    titlebar_white.setAlpha(0);
                    titlebar_black.setAlpha(1);
                } else if (y > 0 && y <= maxDistance) {
                    // Linear blend, for example if maxDistance came out as 600 px, an offset of
                    // 150 gives scale 0.25, so white is 0.25 and black 0.75. The float cast keeps
                    // the integer division from rounding to 0.
                    float scale = (float) y / maxDistance;
                    titlebar_white.setAlpha(scale);
                    titlebar_black.setAlpha(1 - scale);
                } else {
                    // Past maxDistance the alphas are pinned, so fast flings never push them
                    // outside 0..1.
                    titlebar_white.setAlpha(1);
                    titlebar_black.setAlpha(0);
                }
            }
        });
    }

    public void init() {
        // Both keys fall back to fixed ids when the extras lack them, so the screen still issues
        // its requests for those ids.
        id = getIntent().getExtras().getString("id", "105");
        skuId = getIntent().getExtras().getString("skuId", "2982");
    }

    private void initBanner() {
        // The loader only draws items that are BannerInfo instances, which is why
        // setGuideBannerData wraps every URL before handing the list to the banner. Any other item
        // type leaves its ImageView empty.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof BannerInfo) {
                    BannerInfo bannerInfo = (BannerInfo) path;
                    // Corner rounding of 10 px is baked into the bitmap by Glide, while the
                    // RoundedImageView itself is given radius 0.
                    Glide.with(context).load(bannerInfo.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView roundedImageView = new RoundedImageView(context);
                roundedImageView.setCornerRadius(0);
                return roundedImageView;
            }
        };
        banner.setImageLoader(imageLoader);
        banner.setBannerStyle(2);
        // The banner height is set to the screen width, so on a 1080 px wide screen it is 1080 px
        // tall.
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = screenWidth;
        banner.setLayoutParams(layoutParams);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < bannerInfoList.size(); i++) {
                    imageList.add(bannerInfoList.get(i).getImgUrl());
                }
            }
        });

    }

    /**
     * A null or empty list returns early and leaves whatever the banner already shows. Otherwise
     * every URL becomes one BannerInfo in the same order, and the whole list is pushed to the
     * banner in one update.
     */
    private void setGuideBannerData(List<String> lists) {
        if (ListUtil.isEmpty(lists)) {
            return;
        }
        bannerInfoList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            String path = lists.get(i);
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.setImgUrl(path);
            bannerInfoList.add(bannerInfo);
        }
        banner.update(bannerInfoList);
    }


    @OnClick({R.id.img_return, R.id.tv_all, R.id.img_ret,
            R.id.tv_first, R.id.tv_same_day, R.id.tv_morrow,
            R.id.ll_cate})
    public void onClick(View view) {
        // Both return buttons simply close the screen. The two MainActivity routes pass different
        // code extras and close this screen after starting it. The delivery buttons each fire
        // their own add-to-cart request.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_all:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(EvaluateAllActivity.class, bundle);
                break;
            case R.id.img_ret:
                finish();
                break;
            case R.id.tv_first:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("code", 20);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_cate:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("code", 21);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_same_day:
                getImmediatelyData();
                break;
            case R.id.tv_morrow:
                getMorrowData();
                break;
        }
    }

    /**
     * Posts the storage id from UserManager and the product id, then the callback fills the page
     * top to bottom. Each early return leaves the rest of the page in its layout state, so an
     * empty stockDto also skips attributes and reviews.
     */
    public void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========商品详情============" + body);
                    JSONObject jo = JSON.parseObject(body);
                    // onResult is called on the parsed body, and when it returns true the response
                    // is not used for the page.
                    if (onResult(jo)) return;
                    if (ObjectUtils.isNullOrEmpty(jo.getJSONObject("data"))) {
                        return;
                    }
                    JSONObject jsonObject = jo.getJSONObject("data");
                    if (jsonObject.isEmpty()) {
                        return;
                    }

                    JSONArray imgList = jsonObject.getJSONArray("imgList");
                    if (imgList != null && imgList.size() > 0) {
                        // The image array is re-parsed as strings so the banner receives plain
                        // URLs.
                        List<String> lists = JSON.parseArray(imgList.toString(), String.class);
                        setGuideBannerData(lists);
                    }
                    String title = jsonObject.getString("title");
                    tv_name.setText(title);
                    String detail = jsonObject.getString("detail");
                    // The detail field is treated as an HTML fragment and loaded straight into the
                    // web view with a UTF-8 text/html mime type.
                    web_view.loadData(detail, "text/html; charset=UTF-8", null);

                    JSONObject stockDto = jsonObject.getJSONObject("stockDto");
                    if (stockDto.isEmpty()) {
                        return;
                    }
                    //现价
                    String price = null;
                    // Any exception while reading or converting the price leaves price null, and
                    // the empty check below then keeps the view's existing text.
                    try {
                        price = AmountUtil.changeF2Y(stockDto.getLong("price"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isEmpty(price)) {
                        tv_present_price.setText(price);
                    }
                    //原价
                    String originalPrice = null;
                    try {
                        // originalPrice is read from the data object itself, not from stockDto as
                        // the current price is.
                        originalPrice = AmountUtil.changeF2Y(jsonObject.getLong("originalPrice"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isEmpty(originalPrice)) {
                        tv_original_price.setText(" ¥" + originalPrice + " ");
                        // The strike-through flag is added to the paint's flags, anti-aliasing kept.
                        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    //销量
                    String sales = stockDto.getString("sales");
                    // String concatenation renders a missing sales, stock or views value as the
                    // text null.
                    tv_sales_volume.setText("销量:" + sales);
                    //剩余库存
                    String stock = stockDto.getString("stock");
                    tv_8.setText("剩余库存:" + stock);
                    String views = stockDto.getString("views");
                    tv_9.setText("浏览量:" + views);
                    //产地、储存方式、规格
                    JSONArray attributeList = jsonObject.getJSONArray("attributeList");
                    if (attributeList != null && attributeList.size() > 0) {
                        // Each attribute entry is matched against the three labels, and a matching
                        // row is only ever made visible here, never hidden. If two entries share a
                        // label, the later one's value overwrites the earlier text.
                        for (Object ja : attributeList) {
                            String attribute = (String) TierData.getValue(ja, "attribute");
                            String value = (String) TierData.getValue(ja, "value");
                            if (attribute.equals("产地")) {
                                ll_10.setVisibility(View.VISIBLE);
                                tv_10.setText(value);
                            }
                            if (attribute.equals("储存方式")) {
                                ll_11.setVisibility(View.VISIBLE);
                                tv_11.setText(value);
                            }
                            if (attribute.equals("规格")) {
                                ll_12.setVisibility(View.VISIBLE);
                                tv_12.setText(value);
                            }
                        }
                    }
                    //评价数量
                    JSONObject appraisePage = jsonObject.getJSONObject("appraisePage");
                    // The review count is wrapped in parentheses, so a count of 12 shows as (12).
                    String count = appraisePage.getString("count");
                    tv_13.setText("(" + count + ")");
                    //商品评价
                    JSONArray appraiseItems = appraisePage.getJSONArray("items");
                    // Only the first review is displayed. With no reviews the whole review block
                    // is hidden.
                    if (appraiseItems != null && appraiseItems.size() > 0) {
                        ll_pj.setVisibility(View.VISIBLE);
                        String userAvatarUrl = appraiseItems.getJSONObject(0).getString("userAvatarUrl");
                        Glide.with(context).load(userAvatarUrl).into(iv_head);
                        String userNickName = appraiseItems.getJSONObject(0).getString("userNickName");
                        tv_4.setText(userNickName);
                        String content = appraiseItems.getJSONObject(0).getString("content");
                        // A review with an empty or missing content field shows a fixed
                        // placeholder message instead of blank text.
                        if (StringUtil.isEmpty(content)) {
                            tv_5.setText("此用户没有对此商品做出评价~");
                        } else {
                            tv_5.setText(content);
                        }
                        String skuTitle = appraiseItems.getJSONObject(0).getString("skuTitle");
                        tv_6.setText(skuTitle);
                        // getLongValue yields 0 when gmtCreate is absent, so DateUtil then formats
                        // epoch zero.
                        String dateTime = DateUtil.getDateToString(appraiseItems.getJSONObject(0).getLongValue("gmtCreate"));
                        tv_7.setText(dateTime);
                    } else {
                        ll_pj.setVisibility(View.GONE);
                    }

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and reported with the generic network-failure toast, and
                    // the page keeps its layout placeholders.
                    LogUtil.e("response=" + response + "=Exception=" +response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.shop.example/api/m.api?_gp=goods&_mt=getGoodsByStorage&activityId=0&couponId=0&storageId=");
        sb.append(UserManager.getInstance().getwId());
        sb.append("&spuId=");
        sb.append(id);
        OkGo.<String>post(sb.toString()).tag(this).execute(callBack);
    }

    /**
     * Fetches the cart item count for the current storage id and shows it on the badge. It runs at
     * start-up and again after each successful add-to-cart.
     */
    public void getCountData() {
        if (countCallBack == null) {
            countCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========gwc数量============" + body);
                    JSONObject jo = JSON.parseObject(body);
                    if (onResult(jo)) return;
                    String data = jo.getString("data");
                    // An empty or missing data value hides the badge entirely rather than showing
                    // zero text. Any other value is shown as-is.
                    if (StringUtil.isEmpty(data)) {
                        tv_sum_number.setVisibility(View.GONE);
                    } else {
                        tv_sum_number.setVisibility(View.VISIBLE);
                        tv_sum_number.setText(data);
                    }
                }


                @Override
                public void onError(Response<String> response) {
                    // Unlike the other requests, a count failure shows no toast, so the badge
                    // keeps its previous state.
                    super.onError(response);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=countCart&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "=========gwc数量============" + url);
        OkGo.<String>get(url).tag(this).execute(countCallBack);
    }

    /**
     * Adds one unit of skuId for same-day delivery, with activity, coupon and group ids fixed at
     * 0.
     */
    public void getImmediatelyData() {
        if (immediatelyCallBack == null) {
            immediatelyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jo = JSON.parseObject(body);
                    String errno = jo.getString("errno");
                    // The 10001 errno is checked before onResult, so this code opens LoginActivity
                    // instead of getting the shared result handling.
                    if (errno.equals("10001")) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    if (onResult(jo)) return;
                    // Refreshing the count after a successful add keeps the badge in step with the
                    // server's cart.
                    getCountData();
                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=addCartItemInsert&num=1&activityId=0&couponId=0&groupShopId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========即时达加入购物车url===========" + url);
        OkGo.<String>get(url).tag(this).execute(immediatelyCallBack);
    }

    /**
     * Adds one unit of skuId through the next-day endpoint. Its URL carries only coupon id 0 and
     * none of the activity or group ids the same-day request sends.
     */
    public void getMorrowData() {
        if (morrowCallBack == null) {
            morrowCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jo = JSON.parseObject(body);
                    String errno = jo.getString("errno");
                    // The same 10001 check as the same-day callback sends the user to
                    // LoginActivity before onResult sees the response.
                    if (errno.equals("10001")) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    if (onResult(jo)) return;
                    getCountData();
                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.shop.example/api/m.api?_gp=cart&_mt=preGoodsAddCartItem&num=1&couponId=0&skuId=" + skuId + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========次日达购物车url===========" + url);
        // Tagging with this activity lets OkGo find every request from this screen by one tag.
        OkGo.<String>get(url).tag(this).execute(morrowCallBack);
    }

}
