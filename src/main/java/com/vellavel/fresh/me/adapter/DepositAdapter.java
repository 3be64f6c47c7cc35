/*
 * Lists withdrawal records as rows with an icon, the amount as 提现N元, a formatted creation time and
 * a review-status label. The integer status picks the icon, the label text and the label colour.
 * The amount and the time are set the same way in every branch.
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
import com.vellavel.fresh.me.bean.DepositInfo;
import com.vellavel.fresh.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DepositAdapter extends BaseRecyclerViewAdapter<DepositInfo, DepositAdapter.MyHolde> {
    public DepositAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deposit, null);
        return new MyHolde(view);
    }

    @Override
    protected void BindViewHolder(MyHolde myHolde, int position) {
        DepositInfo deposit = list.get(position);
        // The three checks are separate ifs rather than else-if, but their values are distinct, so
        // at most one branch runs for a row.
        if (deposit.getStatus() == 0) {//0:待审核，1：审核通过，2：审核拒绝
            Glide.with(context).load(R.mipmap.icon_31).into(myHolde.civ);
            // The money value is concatenated as returned, with no formatting here, e.g. a value
            // of 50 reads 提现50元.
            myHolde.tv_name.setText("提现" + deposit.getMoney() + "元");
            myHolde.tv_phone.setText(DateUtil.timesTwo(deposit.getGmtCreate()));
            myHolde.tv_sum.setText("待审核");
            myHolde.tv_sum.setTextColor(context.getResources().getColor(R.color.text_color_e00000));
        }
        if (deposit.getStatus() == 1) {//0:待审核，1：审核通过，2：审核拒绝
            Glide.with(context).load(R.mipmap.icon_31).into(myHolde.civ);
            myHolde.tv_name.setText("提现" + deposit.getMoney() + "元");
            myHolde.tv_phone.setText(DateUtil.timesTwo(deposit.getGmtCreate()));
            // Approved rows use the text_color_666666 resource, while pending and rejected rows
            // share text_color_e00000.
            myHolde.tv_sum.setTextColor(context.getResources().getColor(R.color.text_color_666666));
            myHolde.tv_sum.setText("审核通过");
        }
        if (deposit.getStatus() == 2) {//0:待审核，1：审核通过，2：审核拒绝
            // Rejected requests show icon_12 instead of the icon_31 used for the other two states.
            Glide.with(context).load(R.mipmap.icon_12).into(myHolde.civ);
            myHolde.tv_name.setText("提现" + deposit.getMoney() + "元");
            myHolde.tv_phone.setText(DateUtil.timesTwo(deposit.getGmtCreate()));
            myHolde.tv_sum.setTextColor(context.getResources().getColor(R.color.text_color_e00000));
            myHolde.tv_sum.setText("审核失败");
        }

    }

    static public class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.civ)
        CircleImageView civ;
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
