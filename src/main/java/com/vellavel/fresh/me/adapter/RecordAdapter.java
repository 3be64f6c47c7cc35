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
import com.vellavel.fresh.me.bean.RecordInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lists RecordInfo entries with an avatar, nickname, phone and earned amount. onCreateViewHolder
 * inflates item_record into MyHolde, and BindViewHolder fills the views from the entry at the
 * given position. It also picks the row background from the parity of the position.
 */
public class RecordAdapter extends BaseRecyclerViewAdapter<RecordInfo, RecordAdapter.MyHolde> {
    public RecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so its root layout params are not resolved
        // against the list.
        View itemView = inflater.inflate(R.layout.item_record, null);
        return new MyHolde(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        RecordInfo bean = list.get(position);
        // Glide loads the avatar URL into the circular image view asynchronously.
        Glide.with(context).load(bean.getAvatarUrl()).into(holde.civ_head);
        holde.tv_name.setText(bean.getNickName());
        holde.tv_phone.setText(bean.getPhone());
        // The earned amount is inserted between the earned-prefix text and the yuan unit, for
        // example 12.5 shows 已赚取12.5元.
        holde.tv_sum.setText("已赚取" + bean.getFlowingMoney() + "元");
        // alternate row backgrounds
        switch (position % 2) {
            // Even positions get the white rounded shape, so positions 0, 2 and 4 are white. Odd
            // positions get the gray one, so 1 and 3 are gray. A non-negative position has no
            // other remainder.
            case 0:
                holde.bg.setBackground(context.getResources().getDrawable(R.drawable.shape_white_radian4));
                break;
            case 1:
                holde.bg.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_radius4));
                break;


        }


    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.bg)
        LinearLayout bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_sum)
        TextView tv_sum;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
