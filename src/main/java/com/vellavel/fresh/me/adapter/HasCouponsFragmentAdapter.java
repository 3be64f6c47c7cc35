/*
 * Shows coupons as rows giving the discount, the minimum-spend condition, the title and the
 * validity period, plus a tv_user button that hands its click to the inherited listener. The
 * display data comes from the nested getCouponDO() object, while the dates come from the outer
 * CouponsInfo.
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

public class HasCouponsFragmentAdapter extends BaseRecyclerViewAdapter<CouponsInfo, HasCouponsFragmentAdapter.MyHolde> {
    public HasCouponsFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the root's layout_width and
        // layout_height from the item XML. RecyclerView adds the view itself later.
        View view = inflater.inflate(R.layout.item_has_coupons_fragment, parent, false);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde myHolde, final int position) {
        CouponsInfo couponsInfo = list.get(position);
        myHolde.tv_2.setText(couponsInfo.getCouponDO().getDiscount());
        // For a minimum of 100 this reads 满100元可用. tv_5 then joins the start and end dates with "
        // - ".
        myHolde.tv_3.setText("满" + couponsInfo.getCouponDO().getMin() + "元可用");
        myHolde.tv_4.setText(couponsInfo.getCouponDO().getTitle());
        myHolde.tv_5.setText(DateUtil.getTimesTwo(couponsInfo.getGmtStart()) + " - " + DateUtil.getTimesTwo(couponsInfo.getGmtEnd()));
        myHolde.tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    static public class MyHolde extends RecyclerView.ViewHolder {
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

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
