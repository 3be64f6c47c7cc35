/*
 * Renders home-page product cards in a RecyclerView. Each row inflates item_first_fragment_normal
 * into a ButterKnife-bound MyHolder, and BindViewHolder fills it from the HomeRecyclerViewItemInfo
 * at that position. Both prices pass through AmountUtil.changeF2Y, the original price gets a ¥
 * prefix and strike-through, and stock chooses which delivery label shows. Taps on tv_add go to
 * the inherited mOnViewClickListener, which must be set before any tap.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.HomeRecyclerViewItemInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

/**
 * @Function 普通样式
 */

public class HomeRecyclerViewFragmentAdapter_Normal extends BaseRecyclerViewAdapter<HomeRecyclerViewItemInfo, HomeRecyclerViewFragmentAdapter_Normal.MyHolder> {


    public HomeRecyclerViewFragmentAdapter_Normal(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_first_fragment_normal,parent,false));
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {

        final HomeRecyclerViewItemInfo info = list.get(position);

        // The placeholder shows while loading and on failure, and loading into riv replaces any
        // image a recycled row still holds.
        Glide.with(context)
                .load(info.getSpuImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.riv);
        holder.tv_name.setText(info.getSpuTitle());
        holder.tv_narrate.setText(info.getSpuDescription());

        // A conversion exception leaves price null; the text is then emptied, so a recycled view
        // shows no earlier price.
        String price = null;
        try {
            price = AmountUtil.changeF2Y(info.getSpuPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(price)) {
            holder.tv_present_price.setText(price);
        } else {
            holder.tv_present_price.setText("");
        }

        // Uses the same null-on-failure handling as the current price, and only a non-empty result
        // R is shown, as ¥R.
        String originalPrice = null;
        try {
            originalPrice = AmountUtil.changeF2Y(info.getSpuOriginalPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalPrice)){
            holder.tv_original_price.setText("¥" + originalPrice);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags. The flag is never
            // cleared, so a recycled view stays struck through, which shows only when text is
            // present.
            holder.tv_original_price.getPaint().setFlags(holder.tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_original_price.setText("");
        }


        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the tapped view, the position captured at bind time and the constant 1. If
                // rows shift without rebinding, the reported position is the old one.
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });

        // Any positive stock shows tv_timely and hides tv_morrow, while zero or negative stock
        // does the reverse. Both visibilities are set on every bind, so a recycled row never shows
        // both labels.
        if (info.getStock() > 0) {
            holder.tv_timely.setVisibility(View.VISIBLE);
            holder.tv_morrow.setVisibility(View.GONE);
        } else {
            holder.tv_timely.setVisibility(View.GONE);
            holder.tv_morrow.setVisibility(View.VISIBLE);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_combo)
        LinearLayout ll_combo;//套餐

        @BindView(R.id.riv)
        RoundedRatioImageView riv;//图片

        @BindView(R.id.tv_name)
        TextView tv_name;//名称

        @BindView(R.id.tv_narrate)
        TextView tv_narrate;//描述

        @BindView(R.id.tv_present_price)
        TextView tv_present_price;//现价

        @BindView(R.id.tv_original_price)
        TextView tv_original_price;//原价

        @BindView(R.id.tv_add)
        TextView tv_add;//+

        @BindView(R.id.tv_timely)
        TextView tv_timely;//及时达

        @BindView(R.id.tv_morrow)
        TextView tv_morrow;//次日达


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
