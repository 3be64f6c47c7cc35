/*
 * Lists OrderConfirmationInfo entries. Each row shows the image, title, SKU title and quantity,
 * the price split into a whole part and a fractional part, and the original price struck through.
 * Both prices are strings returned by AmountUtil.changeF2Y. If a conversion throws, it is logged
 * and the matching views are left as they were.
 */
package com.vellavel.fresh.third.adpter;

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
import com.vellavel.fresh.third.bean.OrderConfirmationInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

public class OrderConfirmationAdapter extends BaseRecyclerViewAdapter<OrderConfirmationInfo, OrderConfirmationAdapter.MyHolde> {

    public OrderConfirmationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_confirmation, parent, false);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        OrderConfirmationInfo info = list.get(position);
        // Glide shows icon_placeholder while loading and again if the load fails.
        Glide.with(context).load(info.getSpuImg()).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holde.riv_icon);
        holde.tv_name.setText(info.getTitle());
        holde.tv_1.setText(info.getSkuTitle());
        holde.tv_goods_number.setText("X" + info.getNum());
        // money stays null when changeF2Y throws, and the isEmpty check below then skips both
        // price views.
        String money = null;
        try {
            money = AmountUtil.changeF2Y(info.getPrice());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(money)){
            // The split needs a '.' in money: "12.50" puts "12" in tv_price and ".50", with its
            // point, in tv_price1.
            holde.tv_price.setText(money.substring(0,money.indexOf(".")));
            holde.tv_price1.setText(money.substring(money.indexOf(".")));
        }
        String original_money = null;
        try {
            original_money = AmountUtil.changeF2Y(info.getOriginalPrice());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(original_money)){
            holde.tv_original_price.setText(" ¥" + original_money + " ");
            // Sets the strike-through flag on the view's paint so the original price draws crossed
            // out.
            holde.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price1)
        TextView tv_price1;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;

        /**
         * Binding in the constructor gives every holder its views before BindViewHolder runs.
         */
        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
