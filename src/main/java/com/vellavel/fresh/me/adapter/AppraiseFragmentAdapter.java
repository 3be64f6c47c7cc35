/*
 * Shows orders awaiting review. Each row has the order time, the SKU count, a fixed 待评价 label
 * tagged by delivery type, the amount, a horizontal SKU strip and one tv_enquiry button. It reads
 * the same AllOrdersInfo type as the all-orders list but never looks at the status, so every order
 * the host supplies is labelled as awaiting review.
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

public class AppraiseFragmentAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo, AppraiseFragmentAdapter.MyHolde> {
    public AppraiseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_appraise_fragment, null);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde myHolde, int position) {
        AllOrdersInfo allOrdersInfo = list.get(position);
        myHolde.tv_orders_time.setText("订单时间:" + DateUtil.getDateToString(allOrdersInfo.getGmtCreate()));
        myHolde.sp_numble.setText("共" + allOrdersInfo.getSkuList().size() + "件");
        // isPre "0" yields 待评价[及时达]; any other value yields 待评价[次日达].
        if (allOrdersInfo.getIsPre().equals("0")) {
            myHolde.tv_state.setText("待评价[及时达]");
        } else {
            myHolde.tv_state.setText("待评价[次日达]");
        }
        // A failed conversion is caught and printed, which leaves sum null. tv_sum is written only
        // when the result is non-empty.
        String sum = null;
        try {
            sum = AmountUtil.changeF2Y(allOrdersInfo.getActualPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(sum)) {
            myHolde.tv_sum.setText(sum);
        }
        // This is the only action on the row. It passes the position captured at bind time and the
        // constant 1 to the inherited listener.
        myHolde.tv_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
        // Same nested-strip setup as the all-orders rows: a fresh horizontal manager and
        // PrintAdapter for each bind, filled before the adapter is attached.
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        myHolde.rv.setLayoutManager(lm);
        PrintAdapter printAdapter = new PrintAdapter(context);
        printAdapter.addDataList(allOrdersInfo.getSkuList());
        printAdapter.notifyDataSetChanged();
        myHolde.rv.setAdapter(printAdapter);
    }

    static public class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_enquiry)
        TextView tv_enquiry;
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
