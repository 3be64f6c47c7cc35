/*
 * Lists orders awaiting payment, one AllOrdersInfo per row. BindViewHolder writes the order time,
 * the item count, a state label chosen by the isPre flag and the converted actual price. It also
 * routes the cancel and pay buttons back through the inherited click listener. Each row holds a
 * horizontal nested RecyclerView that a fresh PrintAdapter fills with the order's SKU list.
 */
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

public class ObligationFragmentAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo, ObligationFragmentAdapter.MyHolde> {


    public ObligationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_obligation_fragment, null);
        return new MyHolde(convertView);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, final int position) {
        AllOrdersInfo bean = list.get(position);

        holder.tv_orders_time.setText("订单时间:" + DateUtil.getDateToString(bean.getGmtCreate()));
        // The count is the SKU list size, so three SKUs show as 共3件.
        holder.sp_numble.setText("共" + bean.getSkuList().size() + "件");

        // Only the exact string "0" picks the 及时达 label; any other value falls to 次日达.
        if (bean.getIsPre().equals("0")) {
            holder.tv_state.setText("待付款[及时达]");
        } else {
            holder.tv_state.setText("待付款[次日达]");
        }

        String sum = null;
        // If changeF2Y throws, the trace is printed and sum stays null. The isEmpty check below
        // then skips setText, and the view is left untouched.
        try {
            sum = AmountUtil.changeF2Y(bean.getActualPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(sum)) {
            holder.tv_sum.setText(sum);
        }


        // Both buttons report the bound position with the same type value 1, so the view passed in
        // is the only thing that tells cancel from pay.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);

            }
        });

        holder.tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);

            }
        });

        // Each bind builds a new horizontal layout manager and a new PrintAdapter for this order's
        // SKUs, so no two rows share an adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(layoutManager);
        PrintAdapter myadapter = new PrintAdapter(context);
        myadapter.addDataList(bean.getSkuList());
        myadapter.notifyDataSetChanged();
        holder.rv.setAdapter(myadapter);
    }


    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orders_time)
        TextView tv_orders_time;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.sp_numble)
        TextView sp_numble;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.rv)
        RecyclerView rv;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
