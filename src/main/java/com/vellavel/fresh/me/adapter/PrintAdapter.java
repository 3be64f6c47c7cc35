/*
 * Shows each AllOrdersInfo.skuListBean of a list as an image. onCreateViewHolder inflates
 * item_print and wraps it in MyHolde, whose constructor binds riv_icon through ButterKnife.
 * BindViewHolder then reads the item at the given position from the base class's list and has
 * Glide load its image into that view. ReceivingFragmentAdapter and RefundSaleFragmentAdapter use
 * this adapter as the horizontal row of products inside each order card.
 */
package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.AllOrdersInfo;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class PrintAdapter extends BaseRecyclerViewAdapter<AllOrdersInfo.skuListBean, PrintAdapter.MyHolde> {
    public PrintAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the root's XML layout parameters are not resolved against the
        // RecyclerView.
        View itemView = inflater.inflate(R.layout.item_print, null);
        return new MyHolde(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolde holde, int position) {
        AllOrdersInfo.skuListBean goodsBean = list.get(position);
        // Glide is bound to the adapter's context and loads asynchronously. A recycled holder gets
        // the new item's URL here.
        Glide.with(context).load(goodsBean.getImg()).into(holde.riv_icon);
    }

    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;

        public MyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

}
