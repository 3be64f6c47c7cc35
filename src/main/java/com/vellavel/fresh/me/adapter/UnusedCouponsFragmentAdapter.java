/*
 * Lists CouponsInfo entries as coupon rows with no click handling. Each row view is inflated from
 * item_unused_coupons_fragment into a MyHolde. BindViewHolder then copies one coupon's discount,
 * minimum spend, title and validity span into the row's four text views.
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

public class UnusedCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo,UnusedCouponsFragmentAdapter.MyHolde>{

    public UnusedCouponsFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_unused_coupons_fragment,viewGroup,false);
        return new MyHolde(v);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        CouponsInfo item=list.get(position);

        holde.tv_2.setText(item.getCouponDO().getDiscount());
        // The minimum amount sits between fixed text, so a min of 20 gives 满20元可用.
        holde.tv_3.setText("满"+item.getCouponDO().getMin()+"元可用");
        holde.tv_4.setText(item.getCouponDO().getTitle());
        // The start and end times are each formatted by DateUtil.getTimesTwo and joined with " -
        // ".
        holde.tv_5.setText(DateUtil.getTimesTwo(item.getGmtStart())+" - "+DateUtil.getTimesTwo(item.getGmtEnd()));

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

        public MyHolde(View view) {
            super(view);
            // This call fills tv_2 to tv_5 from the row view, and the fields stay null until it
            // runs.
            ButterKnife.bind(this, view);
        }
    }


}
