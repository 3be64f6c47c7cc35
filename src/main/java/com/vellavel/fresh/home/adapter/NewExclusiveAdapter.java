/*
 * Shows ExclusiveInfo items as coupon rows with an image, title, description, current and original
 * price, and an add button. BindViewHolder reads the item at the position and converts both prices
 * through Long.valueOf and AmountUtil.changeF2Y. It splits the current price around its decimal
 * point into two views. Clicks on the add button go to the inherited mOnViewClickListener with the
 * row's position.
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
import com.vellavel.fresh.home.bean.ExclusiveInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

public class NewExclusiveAdapter extends BaseRecyclerViewAdapter<ExclusiveInfo, NewExclusiveAdapter.MyHolder> {

    public NewExclusiveAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as NewExclusiveTopAdapter, so both holders bind identical ids.
        View view = inflater.inflate(R.layout.item_new_exclusive_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(@NonNull MyHolder holder, final int position) {
        ExclusiveInfo info = list.get(position);
        Glide.with(context).load(info.getSpuImg()).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holder.riv_icon);
        holder.tv_name.setText(info.getSpuTitle());
        holder.tv_narrate.setText(info.getSpuDescription());
        // 现价
        String price = null;
        try {
            // Long.valueOf runs inside the try, so a value it cannot convert is printed like a
            // failed conversion and leaves price null and the price views unchanged.
            price = AmountUtil.changeF2Y(Long.valueOf(info.getSpuPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(price)){
            // If changeF2Y returns "8.90", the whole part "8" goes to tv_price and ".90" goes to
            // tv_present_price.
            holder.tv_price.setText(price.substring(0, price.indexOf(".")));
            holder.tv_present_price.setText(price.substring(price.indexOf(".")));
        }
        // 原价
        String originalPrice = null;
        try {
            originalPrice = AmountUtil.changeF2Y(Long.valueOf(info.getSpuOriginalPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalPrice)){
            // The original price gets a leading space before the currency sign and is struck
            // through.
            holder.tv_original.setText(" ¥"+originalPrice);
            holder.tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A new listener replaces the previous one on every bind, so a recycled holder reports the
        // position it was last bound at, together with the constant 1.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
