/*
 * Shows a mixed list of NominateInfo items, and each item's getType() picks its row layout.
 * getItemViewType passes that type to onCreateViewHolder. Type 1 inflates item_nominate into a
 * NormalHolder, and type 2 inflates item_nominate_bonus into a TabHolder. BindViewHolder reads the
 * type again to choose the cast and the fields to fill. It uses the inherited list, inflater and
 * context from BaseRecyclerViewAdapter.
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
import com.vellavel.fresh.home.bean.NominateInfo;
import com.vellavel.fresh.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 推荐之列表
 */

public class NominateAdapter extends BaseRecyclerViewAdapter<NominateInfo, RecyclerView.ViewHolder> {


    public NominateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type. A type-1 item therefore reaches BindViewHolder
        // with a NormalHolder, provided its type has not changed since the holder was made.
        return list.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 1 or 2 matches no case, and null is returned.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_nominate, parent, false);
                holder = new NormalHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_nominate_bonus, parent, false);
                holder = new TabHolder(view);
                break;

        }
        return holder;
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final NominateInfo info = list.get(position);
        if (info.getType() == 1) {
            NormalHolder holder = (NormalHolder) viewHolder;
            holder.tv_name.setText(info.getNickName());
            // Glide shows icon_placeholder while the avatar loads, and keeps it when the load
            // fails.
            Glide.with(context).load(info.getAvatarUrl()).placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder).into(holder.civ_head);
            holder.tv_phone.setText(info.getUserDO().getPhone());
            holder.tv_time.setText(info.getPhone());
            holder.tv_time.setText("注册时间："+ DateUtil.timesTwo(info.getGmtCreate()));
        } else if (info.getType() == 2) {
            TabHolder holder = (TabHolder) viewHolder;
            Glide.with(context).load(info.getToUserAvatarUrl()).placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder).into(holder.civ_head);
            holder.tv_name.setText(info.getToUserNickName());
            holder.tv_phone.setText(info.getToUserPhone());
            holder.tv_price.setText(info.getMoney());
        }
    }

    /**
     * Holder for type-2 rows. ButterKnife fills its fields in the constructor from the
     * item_nominate_bonus view.
     */
    public static class TabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_phone)
        TextView tv_phone;

        public TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for type-1 rows, whose fields are bound from the item_nominate view.
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
