/*
 * Shows a list of CouponsInfo entries as coupon rows and reports taps on each row's tv_user view.
 * The base adapter supplies the inflater, the list and the click listener. onCreateViewHolder
 * wraps each new row view in a MyHolde, and BindViewHolder writes one coupon's discount, minimum
 * spend, title and validity span into it.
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

public class SelectCouponsAdapter extends BaseRecyclerViewAdapter<CouponsInfo,SelectCouponsAdapter.MyHolde>{

    public SelectCouponsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_select_coupons,viewGroup,false);
        return new MyHolde(v);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, final int position) {
        CouponsInfo item=list.get(position);

        holde.tv_2.setText(item.getCouponDO().getDiscount());
        // The minimum spend is placed inside fixed text, so a min of 50 shows as 满50元可用.
        holde.tv_3.setText("满"+item.getCouponDO().getMin()+"元可用");
        holde.tv_4.setText(item.getCouponDO().getTitle());
        // Start and end times each go through the same DateUtil helper and are joined with " - ".
        holde.tv_5.setText(DateUtil.getTimesTwo(item.getGmtStart())+" - "+DateUtil.getTimesTwo(item.getGmtEnd()));

        holde.tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the position this row had when it was bound, together with the
                // code 1, to the base class's listener.
                mOnViewClickListener.onViewClick(v,position,1);

            }
        });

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
        @BindView(R.id.tv_user)
        TextView tv_user;

        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
