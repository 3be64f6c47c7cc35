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
 * Shows orders that are being prepared or delivered as cards. onCreateViewHolder inflates
 * item_receiving_fragment into MyHolde. BindViewHolder formats the time, item count, status,
 * delivery type and amount, wires the cancel and contact buttons to mOnViewClickListener, and
 * gives the card's nested rv a new horizontal PrintAdapter with the order's SKU images. Every bind
 * rebuilds that inner adapter from order.getSkuList().
 */
public class ReceivingFragmentAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo, ReceivingFragmentAdapter.MyHolde> {
    public ReceivingFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_receiving_fragment, null);
        return new MyHolde(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        AllOrdersInfo order = list.get(position);
        // gmtCreate is formatted by DateUtil and prefixed with the order-time label.
        holde.tv_orders_time.setText("订单时间:" + DateUtil.getDateToString(order.getGmtCreate()));
        // The count is the number of SKU entries in the order, for example 3 entries show 共3件.
        holde.sp_numble.setText("共" + order.getSkuList().size() + "件");
        String typeName = "";
        // Only status "30" counts as delivering and shows the contact button. Every other status
        // is labelled as preparing and shows the cancel button instead. Both visibilities are set
        // in each branch so recycled holders do not keep the previous state.
        if (order.getStatus().equals("30")) {
            typeName = "派送中";
            holde.tv_cancel.setVisibility(View.GONE);
            holde.tv_contact.setVisibility(View.VISIBLE);
        } else {
            typeName = "备货中";
            holde.tv_cancel.setVisibility(View.VISIBLE);
            holde.tv_contact.setVisibility(View.GONE);
        }
        // isPre "0" appends the same-day tag [及时达], and any other value appends the next-day tag
        // [次日达].
        if (order.getIsPre().equals("0")) {
            holde.tv_state.setText(typeName + "[及时达]");
        } else {
            holde.tv_state.setText(typeName + "[次日达]");
        }
        // If the conversion throws or returns an empty string, tv_sum is emptied.
        String money = null;
        try {
            money = AmountUtil.changeF2Y(order.getActualPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(money)) {
            holde.tv_sum.setText(money);
        } else {
            holde.tv_sum.setText("");
        }
        holde.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel and contact both report code 1 with the bound position. The listener
                // distinguishes them by the clicked view.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
        holde.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
        // A fresh horizontal layout manager is created on each bind and replaces the one the
        // recycled rv had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holde.rv.setLayoutManager(linearLayoutManager);
        // A new PrintAdapter per bind means the inner list always shows this order's SKUs, not a
        // previous card's.
        PrintAdapter printAdapter = new PrintAdapter(context);
        printAdapter.addDataList(order.getSkuList());
        printAdapter.notifyDataSetChanged();
        holde.rv.setAdapter(printAdapter);

    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_contact)
        TextView tv_contact;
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
