/*
 * Keeps HomeEenjoyInfo entries between a fixed header entry at index 0 and a fixed footer entry at
 * the last index. getItemViewType returns each entry's item type, and onCreateViewHolder maps -1
 * and -2 to the header and footer layouts and any other value to a product row. BindViewHolder
 * fills only product rows. addData, addDataList and clear are overridden so that inserts land
 * after the header and clearing keeps both ends.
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

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.HomeEenjoyInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.glide.GlideUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.Collection;

public class HomEenjoyAdapter extends BaseRecyclerViewAdapter<HomeEenjoyInfo, RecyclerView.ViewHolder> {

    public HomEenjoyAdapter(Context context) {
        super(context);
        // -1 is the header item, -2 the footer item
        list.add(new HomeEenjoyInfo(-1));
        list.add(new HomeEenjoyInfo(-2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Real entries must not use item type -1 or -2, or they get the header or footer layout.
        if (viewType == -1) {
            View view = inflater.inflate(R.layout.item_eenjoy_coupon_header, viewGroup, false);
            return new HeaderHolder(view);
        } else if (viewType == -2) {
            View view = inflater.inflate(R.layout.item_eenjoy_coupon_footer, viewGroup, false);
            return new FooterHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_eenjoy_coupon, viewGroup, false);
            return new MyHolder(view);
        }
    }

    @Override
    public void addData(HomeEenjoyInfo t) {
        // This passes index 1, the slot right after the header entry, so the header stays first.
        this.addData(1,t);
    }

    @Override
    public void addDataList(Collection<? extends HomeEenjoyInfo> c) {
        if (null == c) {
            return;
        }

        // A null collection returns early. addAll at index 1 keeps c's order and puts it before
        // the existing entries, so [H, A, F] plus [B, C] becomes [H, B, C, A, F].
        this.list.addAll(1, c);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HomeEenjoyInfo homeEenjoyInfo = list.get(position);

        if (homeEenjoyInfo.getItemType() == -1) {
            //头布局
        } else {

            if (homeEenjoyInfo.getItemType() == -2) {
                //尾布局
            } else {
                // The cast holds because a type other than -1 and -2 made onCreateViewHolder build
                // a MyHolder for this position.
                MyHolder myHoider = (MyHolder) holder;

                myHoider.tv_name.setText(homeEenjoyInfo.getTitle());

                GlideUtil.load(context, homeEenjoyInfo.getImg(), myHoider.riv_icon);

                String price = null;
                try {
                    // A missing stock entry or a failed conversion is caught. price then stays null
                    // and the price views are left untouched.
                    price = AmountUtil.changeF2Y(homeEenjoyInfo.getStockDto().getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The price is split at its first '.'. "5.80" gives tv_1 "5" and tv_price ".80". A
                // string without '.' makes substring throw.
                if (!StringUtil.isEmpty(price)) {
                    myHoider.tv_1.setText(price.substring(0,price.indexOf(".")));
                    myHoider.tv_price.setText(price.substring(price.indexOf(".")));
                }

                // price is reset so that a failed original-price conversion cannot reuse the sale
                // price.
                price = null;
                try {
                    price = AmountUtil.changeF2Y(homeEenjoyInfo.getOriginalPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!StringUtil.isEmpty(price)) {
                    // For "9.90" the text is "¥9.90 ", with a trailing space.
                    myHoider.tv_original.setText("¥" + price + " ");
                    myHoider.tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
                }

                myHoider.img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time and counts the header, so the first
                        // product row reports 1.
                        mOnViewClickListener.onViewClick(v, position,1);
                    }
                });

            }
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original)
        TextView tv_original;

        @BindView(R.id.img_add)
        ImageView img_add;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header layout only; nothing is ever bound to it.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void clear() {

        // The loop walks from the last entry before the footer down to index 1, leaving the header
        // and footer in place. For [H, A, B, F] it removes B and then A, giving [H, F]. Going
        // downward keeps the indices still to visit valid, and with only two entries the loop does
        // not run at all.
        for (int i = list.size() -2; i > 0; i--) {
            list.remove(i);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header and footer entries report -1 and -2, as set in the constructor.
        return list.get(position).getItemType();
    }
}
