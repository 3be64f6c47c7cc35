package com.vellavel.fresh.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.ReceiverAddressInfo;

/**
 * Renders ReceiverAddressInfo entries as address rows and forwards every click to the base class's
 * mOnViewClickListener. onCreateViewHolder inflates item_delivery_address_adapter, and MyHolder
 * binds its views. BindViewHolder fills the text, sets the default-address look and attaches the
 * click handlers. Each handler reports the tapped view, the bound position and the code 1, so the
 * listener tells actions apart by the view it receives.
 */
public class ReceiverAddressAdapter extends BaseRecyclerViewAdapter<ReceiverAddressInfo, ReceiverAddressAdapter.MyHolder> {
    public ReceiverAddressAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ReceiverAddressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout params but leaves
        // attaching to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_delivery_address_adapter, parent, false);
        return new ReceiverAddressAdapter.MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(ReceiverAddressAdapter.MyHolder holder, int position) {
        ReceiverAddressInfo bean = list.get(position);
        // Consignee and phone are joined by one space, for example a consignee "Li" and phone
        // "138..." give "Li 138...".
        holder.tv_name.setText(bean.getConsignee() + " " + bean.getPhone());
        // Six parts are joined with single spaces in a fixed order: province, city, county,
        // street, addressDetail, address.
        holder.tv_det.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getCounty() + " " + bean.getStreet() + " " + bean.getAddressDetail() + " " + bean.getAddress());
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row that is not offered would keep a button shown by an earlier item.
        if (bean.isOfferUse()) {
            holder.tv_user.setVisibility(View.VISIBLE);
            holder.tv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the reported index is the one
                    // from that bind call.
                    mOnViewClickListener.onViewClick(v, position, 1);
                }
            });
        } else {
            holder.tv_user.setVisibility(View.GONE);
        }

        // A value of exactly 1 marks the default address. It gets the selected icon and a green
        // tint, and any other value gets the unselected icon and a gray tint.
        if (bean.getDefaultAddress() == 1) {//1 默认地址
            holder.img_select.setImageResource(R.mipmap.icon_selected);
            holder.tv_tinct.setTextColor(context.getResources().getColor(R.color.text_color_36b542));
        } else {
            holder.img_select.setImageResource(R.mipmap.icon_selected_no);
            holder.tv_tinct.setTextColor(context.getResources().getColor(R.color.text_color_989898));
        }
        // The selection icon, the amend area and the delete area all report the same code 1. The
        // listener must distinguish them by the clicked view.
        holder.img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
        holder.ll_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }


    /**
     * Holds the seven row views. The ButterKnife binding fills these fields in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_det)
        TextView tv_det;
        @BindView(R.id.tv_tinct)
        TextView tv_tinct;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.ll_amend)
        LinearLayout ll_amend;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
