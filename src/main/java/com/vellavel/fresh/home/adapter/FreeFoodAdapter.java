/*
 * Shows FridayMemberDayInfo entries as product rows built from item_free_food. BindViewHolder
 * takes the entry at position from the inherited list and loads its image. It sets the title and
 * description, splits the converted price across two text views and strikes through the original
 * price. It also wires the buy view to the inherited click listener, passing the row position and
 * the value 1.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.FridayMemberDayInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class FreeFoodAdapter extends BaseRecyclerViewAdapter<FridayMemberDayInfo, FreeFoodAdapter.MyHoider> {

    public FreeFoodAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHoider onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_free_food, viewGroup, false);
        return new MyHoider(view);
    }

    @Override
    protected void BindViewHolder(MyHoider myHoider, int position) {

        FridayMemberDayInfo fridayMemberDayInfo = list.get(position);

        // icon_placeholder is shown while the image loads and again if the load fails.
        Glide.with(context)
                .load(fridayMemberDayInfo.getSpuImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(myHoider.riv_icon);

        myHoider.tv_name.setText(fridayMemberDayInfo.getSpuTitle());

        myHoider.tv_describe.setText(fridayMemberDayInfo.getSpuDescription());

        String price = null;
        // If Long.valueOf cannot parse the price, or the conversion fails, the error is caught. price
        // then stays null and the price views are left as they were.
        try {
            price = AmountUtil.changeF2Y(Long.valueOf(fridayMemberDayInfo.getSpuPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The string from changeF2Y is split at its first '.'. For "12.50", tv_price gets "12" and
        // tv_price1 gets ".50". A string without '.' makes indexOf return -1, and the substring
        // then throws.
        if (!StringUtil.isEmpty(price)) {
            myHoider.tv_price.setText(price.substring(0,price.indexOf(".")));
            myHoider.tv_price1.setText(price.substring(price.indexOf(".")));
        }

        // price is reset so that a failure in the second conversion cannot reuse the sale price
        // string.
        price = null;
        try {
            price = AmountUtil.changeF2Y(Long.valueOf(fridayMemberDayInfo.getSpuOriginalPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StringUtil.isEmpty(price)){
            // The original price gets a leading space and a ¥ sign. For "20.00" the text is "
            // ¥20.00".
            myHoider.tv_original_price.setText(" ¥"+price);
            myHoider.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        }

        myHoider.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value passed at bind time, so the listener receives the index
                // the row had when it was last bound.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    public static class MyHoider extends RecyclerView.ViewHolder {

        /**
         * Package-private fields let the binding class in this package assign them.
         */
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price1)
        TextView tv_price1;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.tv_buy)
        ImageView tv_buy;

        public MyHoider(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
