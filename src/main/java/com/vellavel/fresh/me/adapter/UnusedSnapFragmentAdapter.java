/*
 * Lists SnapInfo entries as rows that show only a title and a validity span. Rows are inflated
 * from item_unused_snap_fragment into MyHolde. BindViewHolder reads the title from the entry's
 * coupon object and the span from the entry's own start and end times.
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
import com.vellavel.fresh.me.bean.SnapInfo;
import com.vellavel.fresh.utils.DateUtil;

public class UnusedSnapFragmentAdapter extends BaseRecyclerViewAdapter<SnapInfo,UnusedSnapFragmentAdapter.MyHolde>{

    public UnusedSnapFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_unused_snap_fragment,viewGroup,false);
        return new MyHolde(v);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        SnapInfo item=list.get(position);

        holde.tv_4.setText(item.getCouponDO().getTitle());
        // Both times use the same DateUtil helper and are joined with " - ", so the row reads as
        // start, then a dash, then end.
        holde.tv_5.setText(DateUtil.getTimesTwo(item.getGmtStart())+" - "+DateUtil.getTimesTwo(item.getGmtEnd()));
    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;

        public MyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
