/*
 * Binds HomeSeckillInfo items into coupon-style cards. Each card has an image, a title, a price
 * split into whole and fractional parts, and a crossed-out original price. Amounts are converted
 * with AmountUtil.changeF2Y. A failed or empty conversion is logged and leaves that price's views
 * unchanged for this bind.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.HomeSeckillInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class HomeSeckillAdapter extends BaseRecyclerViewAdapter<HomeSeckillInfo, HomeSeckillAdapter.MyHolder> {

    public HomeSeckillAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_seckill_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        HomeSeckillInfo home_seckill_info = list.get(position);
        Glide.with(context)
                .load(home_seckill_info.getImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.riv_icon);
        holder.tv_name.setText(home_seckill_info.getTitle());
        String price = null;
        try {
            price = AmountUtil.changeF2Y(home_seckill_info.getMinPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(price)) {
            // The converted price is split at its first '.', so for '12.50' tv_price gets '12' and
            // tv_price1 gets '.50', dot included.
            holder.tv_price.setText(price.substring(0, price.indexOf(".")));
            holder.tv_price1.setText(price.substring(price.indexOf(".")));
        }
        String originalPrice = null;
        try {
            originalPrice = AmountUtil.changeF2Y(home_seckill_info.getOriginalPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalPrice)) {
            // For '15.00' the text becomes '¥15.00 ', with a space after the amount.
            holder.tv_original.setText("\u00A5" + originalPrice + " ");
            // The paint flags are set to STRIKE_THRU_TEXT_FLAG alone, so the original price is
            // drawn crossed out.
            holder.tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Holds the card views; ButterKnife.bind fills the fields from the inflated
     * item_seckill_coupon row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price1)
        TextView tv_price1;
        @BindView(R.id.tv_original)
        TextView tv_original;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
