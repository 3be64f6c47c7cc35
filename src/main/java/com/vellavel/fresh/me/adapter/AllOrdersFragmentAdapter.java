/*
 * Binds a list of AllOrdersInfo orders to rows that show the order time, the item count, a status
 * label with a delivery tag, the converted amount, a horizontal strip of the order's SKUs and a
 * set of action buttons. The status string decides which buttons appear. Every button forwards its
 * click, with the row position, to the listener held by BaseRecyclerViewAdapter, so the host
 * screen decides what each action does. Because rows are recycled, each bind rewrites the text and
 * visibility instead of relying on the view's earlier state.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class AllOrdersFragmentAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo, AllOrdersFragmentAdapter.MyHolde> {
    public AllOrdersFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout_width and layout_height on the item
        // layout's root are not applied. RecyclerView gives the row its layout params when it adds
        // it.
        View view = inflater.inflate(R.layout.item_all_orders_fragment, null);
        return new MyHolde(view);
    }

    /**
     * Reads the order at position from the inherited list. The count shown is the number of SKU
     * list entries, e.g. three entries give 共3件.
     */
    @Override
    protected void BindViewHolder(MyHolde myHolde, int position) {
        AllOrdersInfo allOrdersInfo = list.get(position);
        myHolde.tv_orders_time.setText("订单时间:" + DateUtil.getDateToString(allOrdersInfo.getGmtCreate()));
        myHolde.sp_numble.setText("共" + allOrdersInfo.getSkuList().size() + "件");
        // This default label stays when no branch below overrides it, so an unrecognised status
        // such as "99" shows 已取消 with the whole action bar hidden.
        String stateTxt = "已取消";
        // Each branch that shows the bar sets all five buttons explicitly, because a recycled row
        // may still carry another status's button states. Keep this when adding a button or a
        // status.
        if (allOrdersInfo.getStatus().equals("30")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_contact.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.GONE);
            myHolde.tv_payment.setVisibility(View.GONE);
            myHolde.tv_enquiry.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.GONE);
            stateTxt = "派送中";
        } else if (allOrdersInfo.getStatus().equals("20")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.GONE);
            myHolde.tv_contact.setVisibility(View.GONE);
            myHolde.tv_payment.setVisibility(View.GONE);
            myHolde.tv_enquiry.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.VISIBLE);
            stateTxt = "备货中";
        } else if (allOrdersInfo.getStatus().equals("14")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.GONE);
            myHolde.tv_contact.setVisibility(View.GONE);
            myHolde.tv_payment.setVisibility(View.GONE);
            myHolde.tv_enquiry.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.VISIBLE);
            stateTxt = "备货中";
        } else if (allOrdersInfo.getStatus().equals("16")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.GONE);
            myHolde.tv_contact.setVisibility(View.GONE);
            myHolde.tv_payment.setVisibility(View.GONE);
            myHolde.tv_enquiry.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.VISIBLE);
            stateTxt = "备货中";
        } else if (allOrdersInfo.getStatus().equals("10")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.VISIBLE);
            myHolde.tv_payment.setVisibility(View.VISIBLE);
            myHolde.tv_contact.setVisibility(View.GONE);
            myHolde.tv_enquiry.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.GONE);
            stateTxt = "待付款";
        } else if (allOrdersInfo.getStatus().equals("40")) {
            myHolde.ll_all.setVisibility(View.VISIBLE);
            myHolde.tv_enquiry.setVisibility(View.VISIBLE);
            myHolde.tv_cancel.setVisibility(View.GONE);
            myHolde.tv_payment.setVisibility(View.GONE);
            myHolde.tv_contact.setVisibility(View.GONE);
            myHolde.tv_refund.setVisibility(View.GONE);
            stateTxt = "待评价";
        } else if (allOrdersInfo.getStatus().equals("50")) {
            // For these states the whole bar is hidden and the individual buttons keep whatever
            // visibility they last had.
            myHolde.ll_all.setVisibility(View.GONE);
            stateTxt = "已完成";
        } else if (allOrdersInfo.getStatus().equals("70")) {
            myHolde.ll_all.setVisibility(View.GONE);
            stateTxt = "已退款";
        } else if (allOrdersInfo.getStatus().equals("80")) {
            myHolde.ll_all.setVisibility(View.GONE);
            stateTxt = "已取消";
        } else {
            myHolde.ll_all.setVisibility(View.GONE);
        }
        // Only isPre "0" gets the 及时达 tag and any other value gets 次日达, e.g. status "10" with
        // isPre "1" shows 待付款[次日达].
        if (allOrdersInfo.getIsPre().equals("0")) {
            myHolde.tv_state.setText(stateTxt + "[及时达]");
        } else {
            myHolde.tv_state.setText(stateTxt + "[次日达]");
        }
        // If the conversion throws or returns empty, tv_sum is emptied, not left with the text from
        // the row's previous binding.
        String sum = null;
        try {
            sum = AmountUtil.changeF2Y(allOrdersInfo.getActualPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(sum)) {
            myHolde.tv_sum.setText(sum);
        } else {
            myHolde.tv_sum.setText("");
        }
        // All five click handlers pass the same position and the same third argument 1, so the
        // listener can tell the buttons apart only through the clicked view v. The position is the
        // value captured at this bind.
        myHolde.tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        myHolde.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        myHolde.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        myHolde.tv_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        myHolde.tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        // A new horizontal layout manager and a new PrintAdapter are built on every bind, so the
        // nested strip never shows a previous order's SKUs. The adapter is filled before it is
        // attached, so the strip has the whole list when it first lays out.
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        myHolde.rv.setLayoutManager(lm);
        PrintAdapter printAdapter = new PrintAdapter(context);
        printAdapter.addDataList(allOrdersInfo.getSkuList());
        printAdapter.notifyDataSetChanged();
        myHolde.rv.setAdapter(printAdapter);
    }

    /**
     * Holds one row's views. Its constructor has ButterKnife find the matching MyHolde_ViewBinding
     * class and fill the fields below from itemView, so every field is non-null once construction
     * returns.
     */
    static public class MyHolde extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_enquiry)
        TextView tv_enquiry;
        @BindView(R.id.tv_contact)
        TextView tv_contact;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_refund)
        TextView tv_refund;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
