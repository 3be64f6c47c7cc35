/*
 * Renders ListGoodsInfo items as goods rows with an image, a title, a price split into whole and
 * fractional parts, a struck-through original price and a sales count. Both prices go through
 * AmountUtil.changeF2Y inside try blocks, so a failing conversion only skips filling that price.
 * MyHolder's views are bound by ButterKnife when onCreateViewHolder creates the holder, and
 * BindViewHolder fills them for each position.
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
import com.vellavel.fresh.home.bean.ListGoodsInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class ListGoodsAdapter extends BaseRecyclerViewAdapter<ListGoodsInfo, ListGoodsAdapter.MyHolder> {

    public ListGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(@NonNull MyHolder holder, int position) {
        ListGoodsInfo info = list.get(position);
        // The placeholder shows while the image loads and again if loading fails; Glide ties the
        // request to context.
        Glide.with(context).load(info.getImg()).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holder.riv_icon);
        holder.tv_name.setText(info.getTitle());
        String price = null;
        try {
            // Any exception here, including one from calling getPrice on a null stock object, is
            // printed and leaves price null, so the price views keep whatever they held.
            price = AmountUtil.changeF2Y(info.getStockDto().getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(price)) {
            // The string is split at its first '.': if changeF2Y returns "12.50", tv_price gets
            // "12" and tv_price1 gets ".50".
            holder.tv_price.setText(price.substring(0, price.indexOf(".")));
            holder.tv_price1.setText(price.substring(price.indexOf(".")));
        }
        // 原价
        String originalPrice = null;
        try {
            originalPrice = AmountUtil.changeF2Y(info.getOriginalPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalPrice)) {
            holder.tv_original_price.setText("¥" + originalPrice);
            holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Appends the stock's sales count to the fixed suffix, so a count of 35 gives "35人已购买".
        holder.tv_number.setText(info.getStockDto().getSales() + "人已购买");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price1)
        TextView tv_price1;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;       // 原价
        @BindView(R.id.tv_number)
        TextView tv_number;    // 人已购买

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
