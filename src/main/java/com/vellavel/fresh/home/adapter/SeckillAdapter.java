/*
 * Lists MSItemInfo items in three row kinds chosen by getType(). Type 1 is a product row, type 2 a
 * section title row, and type 3 a blank footer. onCreateViewHolder builds the holder for the type
 * that getItemViewType returns. BindViewHolder fills product rows with a status button, prices and
 * progress, and fills title rows with their title. getPosition finds a title row by name, for
 * scrolling. footerHeight must be set before a footer is created.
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
import com.vellavel.fresh.home.bean.SeckillActivityRespInfo;
import com.vellavel.fresh.test.bean.MSItemInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.CustomizedProgressBar;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;

/**
 * 商品库之列表
 */

public class SeckillAdapter extends BaseRecyclerViewAdapter<MSItemInfo, RecyclerView.ViewHolder> {
    /**
     * Footer height in pixels. It is read only when a type-3 holder is created, so existing
     * footers keep their height after a later change.
     */
    int footerHeight;

    public SeckillAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's type doubles as its view type.
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 1, 2 or 3 returns null.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_seckill, parent, false);
                holder = new NormalHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_ms_tab, parent, false);
                holder = new TabHolder(view);
                break;
            case 3:
                // The footer is a plain View with no layout, sized to the full width and to
                // footerHeight.
                view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Type-3 footer items match neither branch below, so binding leaves them as created.
        final MSItemInfo info = list.get(position);
        if (info.getType() == 1) {
            NormalHolder holder = (NormalHolder) viewHolder;
            SeckillActivityRespInfo.ListMapBean.ArrBean normalInfo = info.getNormallnfo();
            normalInfo.getListMapIndex();
            // Status 0 shows the ended label on a gray background, and 1 shows the in-progress
            // label on green. Any other value, for example 2 or -1, falls through to the
            // coming-soon label on gray.
            int status = normalInfo.getListMapstatus();
            if (status == 0) {
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                holder.tv_add.setBackgroundResource(R.drawable.shape_gray_f5f5f5);
                holder.tv_add.setText("已结束");
            } else if (status == 1) {
                holder.tv_add.setBackgroundResource(R.drawable.shape_green_36b542_4);
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                holder.tv_add.setText("疯抢中");
            } else {
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                holder.tv_add.setBackgroundResource(R.drawable.shape_gray_f5f5f5);
                holder.tv_add.setText("即将开始");
            }
            normalInfo.getListMapName();
            Glide.with(context).load(normalInfo.getImg()).placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder).into(holder.riv);
            holder.tv_name.setText(normalInfo.getTitle());

            String prePrice = null;
            try {
                // Long.valueOf throws on null or non-numeric text. The catch leaves prePrice null,
                // and the view is then emptied, so a recycled row shows no earlier price.
                prePrice = AmountUtil.changeF2Y(Long.valueOf(normalInfo.getMinPrice()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtil.isEmpty(prePrice)) {
                holder.tv_msj.setText(prePrice);
            } else {
                holder.tv_msj.setText("");
            }
            //原价：
            String originalPrice = null;
            try {
                originalPrice = AmountUtil.changeF2Y(Long.valueOf(normalInfo.getOriginalPrice()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtil.isEmpty(originalPrice)) {
                holder.tv_original_price.setText(" ¥" + originalPrice + " ");
                // Strike-through is added to the paint's other flags.
                holder.tv_original_price.getPaint().setFlags(holder.tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tv_original_price.setText("");
            }
            // Same parse-and-convert as above. The text is emptied when conversion fails, so a
            // recycled row shows no earlier value.
            String price = null;
            try {
                price = AmountUtil.changeF2Y(Long.valueOf(normalInfo.getPrice()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtil.isEmpty(price)) {
                holder.rv_jjhf_price.setText(" ¥" + price + " ");
                holder.rv_jjhf_price.getPaint().setFlags(holder.rv_jjhf_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.rv_jjhf_price.setText("");
            }
            // The listener captures this bind's position and reports it with code 1. The click is
            // handled by whoever set mOnViewClickListener.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(v, position, 1);
                }
            });
            // The bar scale is fixed at 100 and getProgressBar() is used directly. A value of 45
            // fills 45 of 100 and shows "45%".
            int max = 100;
            holder.progress.setMaxCount(max);
            holder.progress.setCurrentCount(normalInfo.getProgressBar());
            holder.tv_data_integrity.setText(normalInfo.getProgressBar() + "%");
        } else if (info.getType() == 2) {
            TabHolder holder = (TabHolder) viewHolder;
            // Title rows read their text from getRvTabInfo(), so a type-2 item needs that object
            // set.
            holder.tv_tab_title.setText(info.getRvTabInfo().getTitle());
        }
    }

    /**
     * Returns the index of the last type-2 item whose title contains name. For example, if title
     * rows at 0 and 5 both match, it returns 5. With no match it returns 0, the same as a match at
     * index 0.
     */
    public int getPosition(String name) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            MSItemInfo info = list.get(i);
            if (info.getType() == 2 && info.getRvTabInfo().getTitle().contains(name)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Holder for the type-3 footer. It has no fields, because the footer only takes up space.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Product row holder, bound by ButterKnife from item_seckill in the constructor.
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.rv_jjhf_price)
        TextView rv_jjhf_price;
        @BindView(R.id.tv_msj)
        TextView tv_msj;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.progress)
        CustomizedProgressBar progress;
        @BindView(R.id.tv_data_integrity)
        TextView tv_data_integrity;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Title row holder, bound from item_ms_tab.
     */
    public static class TabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab_title)
        TextView tv_tab_title;

        public TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public int getFooterHeight() {
        return footerHeight;
    }

    /**
     * Set this before the footer holder is created; see footerHeight.
     */
    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }
}
