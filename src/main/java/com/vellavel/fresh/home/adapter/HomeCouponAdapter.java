/*
 * Shows home-page coupons in a RecyclerView. Each row inflates item_home_coupon into a MyHolder
 * whose two TextViews ButterKnife binds, and BindViewHolder fills them from the HomeCouponInfo at
 * that position. The list and inflater fields it uses are inherited from BaseRecyclerViewAdapter,
 * not declared here.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.HomeCouponInfo;

/**
 * @Function 优惠券条目
 */

public class HomeCouponAdapter extends BaseRecyclerViewAdapter<HomeCouponInfo, HomeCouponAdapter.MyHolder> {

    public HomeCouponAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own LayoutParams apply, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_home_coupon,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        HomeCouponInfo info = list.get(position);

        holder.tv_present_price.setText(info.getDiscount());
        // The condition text wraps the minimum between 满 and 元使用, so a min of 50 reads 满50元使用.
        holder.tv_condition.setText("满" + info.getMin() + "元使用");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_present_price)
        TextView tv_present_price;//优惠金额

        @BindView(R.id.tv_condition)
        TextView tv_condition;//满多少元使用

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
