/*
 * Shows an invitation screen whose list holds either invited friends or reward entries, picked by
 * two tabs in a list header, plus a share icon that sends an invite page link. onCreate binds the
 * views, builds the header and then starts four GET requests through OkGo that run independently
 * of each other. Each result arrives in a StringCallback that is created on first use and kept in
 * a field, so later calls reuse it. The two tab labels are filled by their own requests, while
 * getData and getSumData replace the adapter's rows and toggle the empty-state layout rl_pj. share
 * opens a share board limited to WEIXIN and WEIXIN_CIRCLE and posts a web link to the platform the
 * user taps.
 */
package com.vellavel.fresh.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.home.adapter.NominateAdapter;
import com.vellavel.fresh.home.bean.NominateInfo;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.umeng.CustomUMShareListener;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

public class NominateActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Shared by both tabs; each list response clears it and refills it, so it only ever holds the
     * rows of the last list that arrived.
     */
    private NominateAdapter adapter;

    /**
     * Inflated in initHeadView and added to xrv as its header; it holds the two tab labels and the
     * share icon.
     */
    private View headView;
    private LayoutInflater inflater;
    /**
     * Found by hand in the header rather than bound by ButterKnife, so they stay null until
     * initHeadView runs; the label callbacks write to them and rely on that order in onCreate.
     */
    TextView tv_click, tv_state;
    /**
     * Shown when a list response parses to no rows and hidden when it has at least one.
     */
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    ImageView img_share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nominate);
        // Binding must come first: initRecyclerView(xrv) and init both use fields that ButterKnife
        // fills here.
        ButterKnife.bind(this);
        initRecyclerView(xrv);
        initSystemBar(R.color.background_white, true);
        // init creates the inflater that initHeadView needs, so the two must run in this order.
        init();
        initHeadView();
        // getFriendCountData and getSumMoneyData only fill the two tab labels; on open the list
        // itself is filled by getData with friends.
        getFriendCountData();
        getSumMoneyData();
        getData();
        getInviteData();
    }

    /**
     * Wires the title bar (left closes the screen, right opens RulesActivity_H5) and attaches the
     * adapter. Pull-refresh and load-more are off because the list requests ask for page 1 with a
     * page size of 999, so the list is loaded whole and never paged.
     */
    public void init() {
        inflater = LayoutInflater.from(context);
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RulesActivity_H5.class);
            }
        });
        adapter = new NominateAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
    }

    private void initHeadView() {
        // One listener serves all three header views and tells them apart by view id.
        View.OnClickListener headClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_share:
                        // Shares an invite page whose URL carries the current user's id from
                        // UserManager, together with a title, a description and a thumbnail image
                        // URL.
                        share("https://m.shop-app.example/invitePage/?userId="+UserManager.getInstance().getId(),"随机红包等您拿", "超值好礼送朋友", "https://img.shop-app.example/bg/07e80a308dcd48ef99cacdffd26d5f06.png");
                        break;
                    case R.id.tv_click:
                        // The tapped tab gets icon_click_state with white text and the other tab
                        // gets icon_state with text_color_c0564d; the list is then reloaded for
                        // the tapped tab.
                        tv_click.setBackgroundResource(R.mipmap.icon_click_state);
                        tv_click.setTextColor(context.getResources().getColor(R.color.color_ffffff));

                        tv_state.setBackgroundResource(R.mipmap.icon_state);
                        tv_state.setTextColor(context.getResources().getColor(R.color.text_color_c0564d));
                        getData();
                        break;
                    case R.id.tv_state:
                        tv_state.setBackgroundResource(R.mipmap.icon_click_state);
                        tv_state.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        tv_click.setBackgroundResource(R.mipmap.icon_state);
                        tv_click.setTextColor(context.getResources().getColor(R.color.text_color_c0564d));
                        getSumData();
                        break;
                }
            }
        };
        headView = inflater.inflate(R.layout.layout_nominate_head, null);
        tv_click = headView.findViewById(R.id.tv_click);
        tv_click.setOnClickListener(headClickListener);
        tv_state = headView.findViewById(R.id.tv_state);
        tv_state.setOnClickListener(headClickListener);
        img_share = headView.findViewById(R.id.img_share);
        img_share.setOnClickListener(headClickListener);
        // Inflating with a null root leaves the view without layout params, so full width and
        // wrap-content height are set here before the view becomes the header.
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        xrv.addHeaderView(headView);
    }

    StringCallback inviteCallBack;
    String inviteCode;
    /**
     * Requests the current user's invite code. When onResult(json) returns true the handler stops;
     * otherwise the string under "data" is stored in inviteCode.
     */
    private void getInviteData() {
        if (inviteCallBack == null) {
            inviteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "=========获取邀请码=========" + body);
                    JSONObject json = JSON.parseObject(body);
                    if (onResult(json)) {
                        return;
                    }
                    inviteCode = json.getString("data");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The user id from UserManager is appended to the query string.
        String url = "https://api.shop-app.example/api/m.api?_gp=user&_mt=inviteCode&userId=" + UserManager.getInstance().getId();
        LogUtil.e(tag, "==========邀请码url=========" + url);
        ((GetRequest<String>) OkGo.get(url).tag(this)).execute(inviteCallBack);
    }

    StringCallback friendCountCallBack;
    /**
     * Fills the first tab label from data.dtoCount. The handler returns early when onResult
     * reports true, when data is missing or empty, or when the object is empty, and in each of
     * these cases the label keeps its previous text. For example, dtoCount "3" gives 已邀请好友(3人).
     */
    private void getFriendCountData() {
        if (friendCountCallBack == null) {
            friendCountCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, "=========好友=========" + json);
                    JSONObject jsonWhole = JSON.parseObject(json);
                    if (onResult(jsonWhole)) return;
                    if(ObjectUtils.isNullOrEmpty(jsonWhole.getJSONObject("data")))
                        return;
                    JSONObject jsonObject = jsonWhole.getJSONObject("data");
                    if(jsonObject.isEmpty())
                        return;
                    String dtoCount = jsonObject.getString("dtoCount");
                    tv_click.setText("已邀请好友(" + dtoCount + "人)");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Same endpoint and parameters as getData; only the count is read from the reply here.
        String url = "https://api.shop-app.example/api/m.api?_gp=activity&_mt=activityGoodsListInsert&activityType=2&pageNo=1&pageSize=999" + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========好友url=========" + url);
        ((GetRequest<String>) OkGo.get(url).tag(this)).execute(friendCountCallBack);
    }
    StringCallback sumMoneyCallBack;
    /**
     * Fills the second tab label from data.sumMoney and returns early under the same onResult and
     * missing-data checks. For example, sumMoney "12.5" gives 邀请奖金(12.5元). It calls the same
     * endpoint that getSumData uses to fill the list.
     */
    private void getSumMoneyData() {
        if (sumMoneyCallBack == null) {
            sumMoneyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "==========奖金=========" + body);
                    JSONObject json = JSON.parseObject(body);
                    if (onResult(json)) {
                        return;
                    }
                    if(ObjectUtils.isNullOrEmpty(json.getJSONObject("data")))
                        return;
                    String sumMoney = json.getJSONObject("data").getString("sumMoney");
                    tv_state.setText("邀请奖金(" + sumMoney + "元)");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String sumUrl =  "https://api.shop-app.example/api/m.api?_gp=userReward&_mt=getUserReward";
        LogUtil.e(tag, "==========奖金url=========" + sumUrl);
        ((GetRequest<String>) OkGo.get(sumUrl).tag(this)).execute(sumMoneyCallBack);
    }

    StringCallback friendCallBack;
    /**
     * Loads the friends tab: it fetches the whole friend list and replaces the adapter's rows with
     * it. It is called once from onCreate and again on each tap of tv_click.
     */
    private void getData() {
        if (friendCallBack == null) {
            friendCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, "=========好友=========" + json);
                    JSONObject jsonWhole = JSON.parseObject(json);
                    if (onResult(jsonWhole)) return;
                    JSONObject jsonObject = jsonWhole.getJSONObject("data");
                    // Missing or empty data returns before clear(), so the previous list and the
                    // empty-state view stay as they were.
                    if(ObjectUtils.isNullOrEmpty(jsonObject))
                        return;
                    // The dtoList array is turned back into a JSON string so that parseArray can
                    // map it onto NominateInfo objects.
                    String list = jsonObject.getJSONArray("dtoList").toJSONString();
                    adapter.clear();

                    List<NominateInfo> infos = JSON.parseArray(list, NominateInfo.class);
                    if(ListUtil.isEmpty(infos))
                        rl_pj.setVisibility(View.VISIBLE);
                    else
                        rl_pj.setVisibility(View.GONE);

                    for (NominateInfo info : infos) {
                        // Every friend row gets type 1 and every reward row gets type 2, so the
                        // rows of the two lists carry different type values.
                        info.setType(1);
                    }
                    adapter.addDataList(infos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String url = "https://api.shop-app.example/api/m.api?_gp=activity&_mt=activityGoodsListInsert&activityType=2&pageNo=1&pageSize=999" + "&storageId=" + UserManager.getInstance().getwId();
        LogUtil.e(tag, "==========好友url=========" + url);
        ((GetRequest<String>) OkGo.get(url).tag(this)).execute(friendCallBack);
    }

    StringCallback rewardCallBack;
    /**
     * Loads the reward tab on each tap of tv_state. It follows the same steps as getData but reads
     * data.list and marks every row with type 2.
     */
    private void getSumData() {
        if (rewardCallBack == null) {
            rewardCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "==========奖金=========" + body);
                    JSONObject json = JSON.parseObject(body);
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject jsonObject = json.getJSONObject("data");
                    if(ObjectUtils.isNullOrEmpty(jsonObject))
                        return;
                    String list = jsonObject.getJSONArray("list").toJSONString();
                    // Clearing happens only after the response passes its checks, so a failed or
                    // empty reply leaves the rows that are already shown.
                    adapter.clear();

                    List<NominateInfo> infos = JSON.parseArray(list, NominateInfo.class);
                    if(ListUtil.isEmpty(infos))
                        rl_pj.setVisibility(View.VISIBLE);
                    else
                        rl_pj.setVisibility(View.GONE);

                    for (NominateInfo info : infos) {
                        info.setType(2);
                    }
                    adapter.addDataList(infos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        String sumUrl = "https://api.shop-app.example/api/m.api?_gp=userReward&_mt=getUserReward";
        LogUtil.e(tag, "==========奖金url=========" + sumUrl);
        ((GetRequest<String>) OkGo.get(sumUrl).tag(this)).execute(rewardCallBack);
    }
    /**
     * Created on the first share and reused afterwards; the share board and each per-platform
     * share both report to it.
     */
    UMShareListener umShareListener;
    /**
     * Two ShareActions take part: the outer one only opens the board, and the inner one, built
     * when a platform is tapped, sends the web link with its title, description and thumbnail to
     * that platform.
     */
    public void share(final String url, final String title, final String content, final String imgUrl) {
        if (umShareListener == null) {
            umShareListener = new CustomUMShareListener(this);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");

        new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-link button is recognised by its mShowWord key; tapping it only
                        // shows a toast and shares nothing.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.show("复制链接按钮");
                            return;
                        } else {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            web.setThumb(new UMImage(NominateActivity.this.context, imgUrl));
                            // This inner action is the one that carries the UMWeb content to the
                            // platform that was tapped.
                            new ShareAction(NominateActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                })
                .setCallback(umShareListener)
                .open(config);
    }
}
