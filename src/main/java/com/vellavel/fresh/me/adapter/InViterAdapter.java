/*
 * Shows a list of InViterInfo records in a RecyclerView. Each row gets the avatar loaded by Glide,
 * the nickname, the phone from the nested user object and a registration time text. Row
 * backgrounds alternate by position so that neighbouring rows differ. Views are found once per
 * holder and rewritten on every BindViewHolder call.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.InViterInfo;
import com.vellavel.fresh.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 邀请明细
 */
public class InViterAdapter extends BaseRecyclerViewAdapter<InViterInfo, InViterAdapter.MyHolde> {

    public InViterAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_in_viter, null);
        return new MyHolde(convertView);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, final int position) {
        InViterInfo bean = list.get(position);

        // Glide loads the avatar URL asynchronously into the circular image and replaces any
        // earlier request on that view.
        Glide.with(context).load(bean.getAvatarUrl()).into(holder.civ_head);
        holder.tv_name.setText(bean.getNickName());
        holder.tv_phone.setText(bean.getUserDO().getPhone());
        // The label reads "registration time:", followed by DateUtil.getTime of the creation time.
        holder.tv_sum.setText("注册时间:" + DateUtil.getTime(bean.getGmtCreate()));

        // 背景色
        switch (position % 2) {
            // Even positions take the white shape and odd ones take the gray. For example,
            // position 3 gives 3 % 2 = 1, which picks the gray background.
            case 0:
                holder.bg.setBackground(context.getResources().getDrawable(R.drawable.shape_white_radian4));
                break;
            case 1:
                holder.bg.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_radius4));
                break;
        }
    }


    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        @BindView(R.id.bg)
        LinearLayout bg;

        public MyHolde(View itemView) {
            super(itemView);
            // ButterKnife.bind finds InViterAdapter$MyHolde_ViewBinding by class name and runs its
            // constructor, which fills the five fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
