/*
 * Shows NominateInfo items in a single-layout list. Every row is item_nominate_bonus in a
 * MyHolder, filled with the to-user avatar and nickname and the money. getItemViewType is not
 * overridden, so the item types that NominateAdapter switches on are ignored here.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class NominateBonusAdapter extends BaseRecyclerViewAdapter<NominateInfo, NominateBonusAdapter.MyHolder> {

    public NominateBonusAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not read, because every row uses the same layout.
        View view = inflater.inflate(R.layout.item_nominate_bonus, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        final NominateInfo info = list.get(position);
        // Glide shows icon_placeholder while loading and when loading fails.
        Glide.with(context).load(info.getToUserAvatarUrl()).placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder).into(holder.civ_head);
        holder.tv_name.setText(info.getToUserNickName());
        holder.tv_price.setText(info.getMoney());
    }

    /**
     * Holds the three views a bonus row fills. It needs no tv_phone, unlike
     * NominateAdapter.TabHolder on the same layout.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
