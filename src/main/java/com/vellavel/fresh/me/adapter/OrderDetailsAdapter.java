/*
 * Shows the goods of one order as RecyclerView rows built from OrderDetailsInfo. Each bind loads
 * the product image with Glide and writes the title. It also writes the converted unit price with
 * a ¥ prefix and the quantity with an X prefix.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.OrderDetailsInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

public class OrderDetailsAdapter extends BaseRecyclerViewAdapter<OrderDetailsInfo, OrderDetailsAdapter.MyHolde> {


    public OrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_confirmation, null);
        return new MyHolde(convertView);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, final int position) {
        OrderDetailsInfo bean = list.get(position);

        // Glide fetches the image asynchronously and cancels any earlier load on the same view.
        Glide.with(context).load(bean.getImg()).into(holder.riv_icon);

        holder.tv_name.setText(bean.getSpuTitle());

        String price = null;
        // A failed conversion is printed and leaves price null. The isEmpty check then skips
        // tv_money, which keeps its current text.
        try {
            price = AmountUtil.changeF2Y(bean.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(price)) {
            holder.tv_money.setText("¥" + price);
        }

        // For example, a num of 2 is shown as X2.
        holder.tv_goods_number.setText("X" + bean.getNum());
    }


    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
