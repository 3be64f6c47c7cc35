/*
 * Fills a RecyclerView with SnapInfo rows, each showing a coupon title and a start–end time range.
 * onCreateViewHolder inflates the row layout, and MyHolde finds its two text views once through
 * ButterKnife. BindViewHolder then rewrites both texts from the base adapter's list entry at the
 * given position.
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

public class HasSnapFragmentAdapter extends BaseRecyclerViewAdapter<SnapInfo, HasSnapFragmentAdapter.MyHolde> {


    public HasSnapFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params be read against the
        // list while RecyclerView attaches the view itself.
        View convertView = inflater.inflate(R.layout.item_has_snap_fragment, parent, false);
        return new MyHolde(convertView);
    }

    @Override
    protected void BindViewHolder(MyHolde holder, final int position) {
        SnapInfo bean = list.get(position);

        holder.tv_4.setText(bean.getCouponDO().getTitle());
        // Both ends pass through DateUtil.getTimesTwo and are joined by " - ".
        holder.tv_5.setText(DateUtil.getTimesTwo(bean.getGmtStart()) + " - " + DateUtil.getTimesTwo(bean.getGmtEnd()));

    }


    public static class MyHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
