/*
 * Fills the small cards of the strip that HomeRecyclerViewFragmentAdapter_TJCX builds for type-2
 * rows; each card has an image and a price. A tap on the image goes to mOnViewClickListener with
 * the card's position and the type 1. The outer adapter forwards that position and puts its own
 * row position in place of the type.
 */
package com.vellavel.fresh.home.adapter;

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
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewInfo_Fjlj;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class HorizontalAdapter extends BaseRecyclerViewAdapter<Tjcx_HomeRecyclerViewInfo_Fjlj, HorizontalAdapter.MyHolder> {

    public HorizontalAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_horizontal, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        Tjcx_HomeRecyclerViewInfo_Fjlj home_recyclerView_info_fjlj = list.get(position);
        Glide.with(context)
                .load(home_recyclerView_info_fjlj.getSpuImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.riv);
        String price = null;
        try {
            price = AmountUtil.changeF2Y(home_recyclerView_info_fjlj.getSpuPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the conversion fails or gives an empty string, tv_price keeps its current text. No
        // currency sign is added to the shown price.
        if (!StringUtil.isEmpty(price)) {
            holder.tv_price.setText(price);
        }
        // A new listener is set on each bind, so the captured position matches the item this
        // holder now shows.
        holder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedImageView riv;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
