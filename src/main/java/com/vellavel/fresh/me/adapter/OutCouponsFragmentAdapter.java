/*
 * Lists CouponsInfo entries in a RecyclerView. Each row shows the coupon's discount, its minimum
 * spend, its title and its valid date range. Rows are inflated against the parent, and the
 * holder's views are found once through ButterKnife.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.CouponsInfo;
import com.vellavel.fresh.utils.DateUtil;

public class OutCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo, OutCouponsFragmentAdapter.MyHolde> {


    public OutCouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_out_coupons_fragment, parent, false);
        return new MyHolde(convertView);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, final int position) {
        CouponsInfo bean = list.get(position);

        // The first three texts come from the coupon object nested in the entry, while the dates
        // sit on the entry itself.
        holder.tv_2.setText(bean.getCouponDO().getDiscount());
        // The minimum is wrapped as 满…元可用, so a min of 50 reads 满50元可用.
        holder.tv_3.setText("满" + bean.getCouponDO().getMin() + "元可用");
        holder.tv_4.setText(bean.getCouponDO().getTitle());
        // Start and end each pass through DateUtil.getTimesTwo and are joined by " - ".
        holder.tv_5.setText(DateUtil.getTimesTwo(bean.getGmtStart()) + " - " + DateUtil.getTimesTwo(bean.getGmtEnd()));

    }


    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
