/*
 * Lists DepositInfo records as rows, each showing a creation time and an amount. Rows are inflated
 * from item_deposit_user and wrapped in MyHolde, and BindViewHolder fills one row for each list
 * entry.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.DepositInfo;
import com.vellavel.fresh.utils.DateUtil;

public class UserWithdrawalAdapter extends BaseRecyclerViewAdapter<DepositInfo,UserWithdrawalAdapter.MyHolde>{


    public UserWithdrawalAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the list (not attached), so the item root's layout_ attributes apply.
        View v = inflater.inflate(R.layout.item_deposit_user,viewGroup,false);
        return new MyHolde(v);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        DepositInfo depositInfo=list.get(position);
        // Despite its name, tv_phone receives the record's creation time as formatted by
        // DateUtil.timesTwo.
        holde.tv_phone.setText(DateUtil.timesTwo(depositInfo.getGmtCreate()));
        // The amount string gets 元 appended, so a moneyStr of 12.50 shows as 12.50元.
        holde.tv_sum.setText(depositInfo.getMoneyStr()+"元");

    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_sum)
        TextView tv_sum;
        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
