package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.DateUtil;
import com.telmerix.utils.utils.StringUtil;

/**
 * 退款/退货
 */

public class RefundSaleFragmentAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo, RefundSaleFragmentAdapter.MyHolde> {
    /**
     * Builds the adapter with the caller's context. The base class supplies the inflater, list and
     * context used below.
     */
    public RefundSaleFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so its root layout parameters are not applied
        // against the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_refund_sale_fragment, null);
        return new MyHolde(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        // Each bind formats one order card: time, SKU count, a status label with a delivery tag,
        // the converted amount, and a fresh nested PrintAdapter of SKU images.
        AllOrdersInfo order = list.get(position);
        holde.tv_orders_time.setText("订单时间:" + DateUtil.getDateToString(order.getGmtCreate()));
        holde.sp_numble.setText("共" + order.getSkuList().size() + "件");
        // The label defaults to cancelled and is replaced by the first matching status code.
        // Status "30" is delivering; "20", "14" and "16" are preparing; "10" awaits payment; "40"
        // awaits review; "50" is completed; "70" is refunded; "80" is cancelled. An unlisted code,
        // such as "60", keeps the cancelled default.
        String typeName = "已取消";
        if (order.getStatus().equals("30")) {
            typeName = "派送中";
        } else if (order.getStatus().equals("20")||order.getStatus().equals("14")||order.getStatus().equals("16")) {
            typeName = "备货中";
        }else if (order.getStatus().equals("10")){
            typeName = "待付款";
        }else if (order.getStatus().equals("40")){
            typeName = "待评价";
        }else if (order.getStatus().equals("50")){
            typeName = "已完成";
        }else if (order.getStatus().equals("70")){
            typeName = "已退款";
        }else if (order.getStatus().equals("80")){
            typeName = "已取消";
        }
        // isPre "0" appends the same-day tag, and any other value appends the next-day tag.
        if (order.getIsPre().equals("0")) {
            holde.tv_state.setText(typeName + "[及时达]");
        } else {
            holde.tv_state.setText(typeName + "[次日达]");
        }
        String money = null;
        // changeF2Y converts actualPrice. A thrown exception is printed and leaves money null.
        try {
            money = AmountUtil.changeF2Y(order.getActualPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(money)) {
            holde.tv_sum.setText(money);
        }
        // The layout manager and the PrintAdapter are recreated on every bind so the nested list
        // shows only this order's SKUs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holde.rv.setLayoutManager(linearLayoutManager);
        PrintAdapter printAdapter = new PrintAdapter(context);
        printAdapter.addDataList(order.getSkuList());
        printAdapter.notifyDataSetChanged();
        holde.rv.setAdapter(printAdapter);

    }

    /**
     * Holds the five card views filled in by the ButterKnife binding during construction.
     */
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orders_time)
        TextView tv_orders_time;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.sp_numble)
        TextView sp_numble;
        @BindView(R.id.rv)
        RecyclerView rv;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
