/*
 * Shows a paged list of every review for one product. Pages arrive as JSON over HTTP through OkGo
 * and appear in an XRecyclerView with pull-to-refresh and load-more. The shared pageNo field
 * decides both which page the URL asks for and how the reply is applied: page 1 replaces the rows,
 * and later pages append. A failed later page moves pageNo back, so the next load-more tries it
 * again. One StringCallback is created on the first request and reused by every later one.
 */
package com.vellavel.fresh.home.activity;

import android.os.Bundle;
import android.view.View;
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
import com.vellavel.fresh.home.adapter.EvaluateAllAdapter;
import com.vellavel.fresh.home.bean.EvaluateAllInfo;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;

import java.util.List;

public class EvaluateAllActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.tv_13)
    TextView tv_13;
    /**
     * Created in init. It must exist before getData's first reply arrives, which the call order in
     * onCreate guarantees.
     */
    EvaluateAllAdapter adapter;
    /**
     * Built lazily on the first getData call, then shared by every request. It reads pageNo when
     * the reply comes back, not when the request was sent.
     */
    StringCallback stringCallBack;
    /**
     * The page to request next. The loading listener changes it before calling getData.
     */
    private int pageNo=1;
    String id ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_all);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        initRecyclerView(xrv);
        // init must run before getData: it sets the product id and the adapter, which the URL and
        // the reply handler both use.
        init();
        getData();
    }

    public void init() {
        // Falls back to the fixed id when the "id" extra is absent. The intent still has to carry
        // an extras bundle.
        id =  getIntent().getExtras().getString("id","1098");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new EvaluateAllAdapter(context);
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so the reply handler clears the old rows
                // before adding new ones.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. If that page fails, onError decrements it again:
                // a failed page 3 leaves pageNo at 2, and the next load-more asks for 3 once more.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }


    private void getData(){
        if (stringCallBack == null) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    // Ends the refresh or load-more spinner for this page before any parsing, so
                    // the spinner also stops when the handler returns early.
                    xrv.autoComplete(pageNo);
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult returns true, handling stops here and the list is left as it
                    // was.
                    if (onResult(result)) {
                        return;
                    }
                    if(ObjectUtils.isNullOrEmpty(result.getJSONObject("data"))){
                        return;
                    }
                    JSONObject data = result.getJSONObject("data");
                    String count =  data.getString("count");

                    // Shows the total review count in brackets: a count of 37 is displayed as
                    // "(37)".
                    tv_13.setText("("+count+")");
                    String items =  data.getJSONArray("items").toJSONString();
                    // Old rows are cleared only for page 1, and only after a non-empty data object
                    // has arrived. An early return above keeps the current list.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    List<EvaluateAllInfo> lists = JSON.parseArray(items, EvaluateAllInfo.class);
                    // An empty page past page 1 only shows a toast that nothing more exists. An
                    // empty page 1 shows the rl_pj placeholder instead.
                    if(ListUtil.isEmpty(lists)){
                        if(pageNo>1){
                            ToastUtils.show(R.string.tip_nothing);
                        }else {
                            rl_pj.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Any page with rows hides the placeholder again, for example after a refresh
                    // finds reviews that were missing before.
                    if(rl_pj.getVisibility() == View.VISIBLE){
                        rl_pj.setVisibility(View.GONE);
                    }
                    adapter.addDataList(lists);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    // Only pages after the first step back. A failed page 1 stays at 1.
                    if (pageNo > 1) pageNo--;
                }
            };
        }
        // The page size is fixed at 20. The current pageNo and the product id are appended as
        // query parameters.
        String strUrl = "https://api.grocer-app.example/api/m.api?_gp=appraise&_mt=getSpuAllAppraise&pageSize=20&pageNo="+pageNo+"&spuId="+id;
        LogUtil.e(tag,"===========全部评价url ========="+strUrl);
        // Tagged with this activity, so OkGo can find or cancel the request by that tag.
        OkGo.<String>get(strUrl)
                .tag(this)
                .execute(stringCallBack);
    }
}
