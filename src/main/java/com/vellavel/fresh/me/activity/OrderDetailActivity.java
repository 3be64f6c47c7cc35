/*
 * Loads one order's details from the server by its id and fills the status, times, prices,
 * delivery address, consignee, order number, note and creation-time labels, plus a list of the
 * ordered items. onCreate binds the views, init reads the id and sets up the list, and getData
 * then sends a GET request. Its callback parses the JSON body with fastjson and writes each field
 * to its view. The callback is built once and kept in a field, so repeated getData calls reuse it.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.adapter.OrderDetailsAdapter;
import com.vellavel.fresh.me.bean.OrderDetailsInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DateUtil;
import com.vellavel.fresh.utils.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_orders_time)
    TextView tv_orders_time;
    private OrderDetailsAdapter adapter;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
        getData();
    }

    private void init() {
        // The id comes from the intent's extras; when that key is absent a fixed default id is
        // used instead.
        orderId = getIntent().getExtras().getString("orderId", "2982");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The manager reports that it cannot scroll vertically, so the RecyclerView never scrolls
        // its items itself; onMeasure only defers to the parent class.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again on updates.
        rv.setHasFixedSize(true);
        adapter = new OrderDetailsAdapter(this);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }


    /**
     * Created lazily on the first getData call and reused after that.
     */
    StringCallback detailCallBack;

    public void getData() {

        if (detailCallBack == null) {
            detailCallBack = new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "==============详情数据========" + body);
                    String status;
                    JSONObject json = JSON.parseObject(body);
                    // When onResult returns true the response counts as handled and nothing on
                    // screen changes.
                    if (onResult(json)) return;
                    // Returns on a missing or empty data object, so every label keeps its earlier
                    // text.
                    if (ObjectUtils.isNullOrEmpty(json.getJSONObject("data")))//data ={}空
                        return;
                    JSONObject data = json.getJSONObject("data");
                    if (data.isEmpty())
                        return;
                    status = data.getString("status");
                    // Codes 14, 16 and 20 all show the same preparing label. Code 80, and any code
                    // not listed here, shows the cancelled label.
                    if (status.equals("30"))
                        tv_status.setText("派送中");
                    else if (status.equals("20"))
                        tv_status.setText("备货中");
                    else if (status.equals("14"))
                        tv_status.setText("备货中");
                    else if (status.equals("16"))
                        tv_status.setText("备货中");
                    else if (status.equals("10"))
                        tv_status.setText("待付款");
                    else if (status.equals("40"))
                        tv_status.setText("待评价");
                    else if (status.equals("50"))
                        tv_status.setText("已完成");
                    else if (status.equals("70"))
                        tv_status.setText("已退款");
                    else if (status.equals("80"))
                        tv_status.setText("已取消");
                    else tv_status.setText("已取消");
                    // The predicted time fills both tv_address and tv_time.
                    String arriveTime = data.getString("predictTime");
                    tv_address.setText(arriveTime);

                    String skuList = data.getJSONArray("skuList").toJSONString();
                    // The list is cleared before parsing. An empty skuList therefore leaves no
                    // items shown and returns early, and freight, sum, address, consignee, order
                    // number, note and creation time keep their earlier text.
                    adapter.clear();
                    List<OrderDetailsInfo> list = JSON.parseArray(skuList, OrderDetailsInfo.class);
                    if (ListUtil.isEmpty(list))
                        return;
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    // If the conversion throws, the error is printed and freight stays null, so
                    // the label keeps its old text rather than showing a bare currency sign.
                    String freight = null;
                    try {
                        freight = AmountUtil.changeF2Y(data.getLongValue("freightPrice"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isEmpty(freight))
                        tv_freight.setText("¥" + freight);
                    String sum = null;
                    try {
                        sum = AmountUtil.changeF2Y(data.getLongValue("actualPrice"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isEmpty(sum))
                        tv_sum.setText("¥" + sum);
                    // The three parts are joined with no separator: city "A", county "B" and
                    // address "Road 1" show as "ABRoad 1".
                    tv_site.setText(data.getString("city") + data.getString("county") + data.getString("address"));
                    tv_name.setText(data.getString("consignee"));
                    tv_time.setText(arriveTime);
                    tv_order.setText(data.getString("orderNo"));
                    String mono = data.getString("mono");
                    // A note equal to the placeholder prompt text is shown as empty.
                    if (mono.equals("请填写备注信息"))
                        tv_info.setText("");
                    else
                        tv_info.setText(mono);

                    // gmtCreate is read as a long and turned into display text by
                    // DateUtil.getDateToString.
                    tv_orders_time.setText(DateUtil.getDateToString(data.getLongValue("gmtCreate")));

                }

                // Only defers to StringCallback; the screen shows nothing of the failure.
                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // The order id is appended to the query string as it is, without encoding.
        String url = "https://api.grocer.example/api/m.api?_gp=order&_mt=getOrderDetail&orderId=" + orderId;
        LogUtil.e(tag, "==============详情数据url=========" + url);
        // Tagging with the activity lets OkGo cancel this request later by that tag.
        OkGo.<String>get(url).tag(this).execute(detailCallBack);
    }
}
