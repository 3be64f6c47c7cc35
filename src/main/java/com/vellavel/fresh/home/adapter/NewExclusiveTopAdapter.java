/*
 * Shows ExclusiveTopInfo items in the same coupon row layout as NewExclusiveAdapter, with a title,
 * goods name, image, split current price, struck-through original price and an add button. Unlike
 * that adapter, every bind writes each price view whether or not the conversion succeeds. Prices
 * come from AmountUtil.changeF2Y, and clicks on the add button go to the inherited
 * mOnViewClickListener.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.ExclusiveTopInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

public class NewExclusiveTopAdapter extends BaseRecyclerViewAdapter<ExclusiveTopInfo, NewExclusiveTopAdapter.MyHolder> {

    public NewExclusiveTopAdapter(Context context) {
        super(context);
    }

    @Override
    public NewExclusiveTopAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_exclusive_coupon, parent, false);
        return new NewExclusiveTopAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(@NonNull final NewExclusiveTopAdapter.MyHolder holder, final int position) {
        ExclusiveTopInfo info = list.get(position);
        holder.tv_name.setText(info.getTitle());
        holder.tv_narrate.setText(info.getGoodsName());
        // Glide shows the placeholder during loading and on failure, and it binds the request to
        // context.
        Glide.with(context).load(info.getImg()).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holder.riv_icon);
        String price = null;
        try {
            // Any exception from reading the stock price or converting it is printed and leaves
            // price null. The price views are then emptied on this bind.
            price = AmountUtil.changeF2Y(info.getStockDto().getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 现价
        if (!StringUtil.isEmpty(price)) {
            // The price is split at its first '.': if changeF2Y returns "15.00", tv_price gets
            // "15" and tv_present_price gets ".00".
            holder.tv_price.setText(price.substring(0, price.indexOf(".")));
            holder.tv_present_price.setText(price.substring(price.indexOf(".")));
        } else {
            // Emptying both views keeps a recycled row from showing the previous item's price.
            holder.tv_price.setText("");
            holder.tv_present_price.setText("");
        }
        // 原价
        String originalPrice = null;
        try {
            originalPrice = AmountUtil.changeF2Y(info.getOriginalPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalPrice)) {
            // The text ends with a space after the amount, for example "¥20.00 ".
            holder.tv_original.setText("¥" + originalPrice + " ");
            // OR-ing keeps the paint's existing flags and adds strike-through; the else branch
            // only empties the text, so the flag stays set on a recycled view.
            holder.tv_original.getPaint().setFlags(holder.tv_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_original.setText("");
        }
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at this bind; the listener is replaced on every
                // bind, and 1 is passed as the third argument.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;      // 图标
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_narrate)
        TextView tv_narrate;    // 叙述
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_present_price)
        TextView tv_present_price;
        @BindView(R.id.tv_original)
        TextView tv_original;       // 原价
        @BindView(R.id.tv_add)
        TextView tv_add;       // 添加

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
