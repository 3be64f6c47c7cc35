/*
 * Feeds a RecyclerView with nearby places from an address lookup: each row shows the place title
 * above a formatted distance joined to the street address. Rows are inflated from
 * item_location_map_activity and their text views are bound by ButterKnife in the holder
 * constructor. The inflater and list fields are inherited from BaseRecyclerViewAdapter, which
 * holds the items.
 */
package com.vellavel.fresh.tencentmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.tencentmap.bean.AddressGeoBean;
import com.vellavel.fresh.tencentmap.utils.LatLngToDistanceUtil;

import java.text.DecimalFormat;

public class LocationMapActivityAdapter extends BaseRecyclerViewAdapter<AddressGeoBean.PoisBean, LocationMapActivityAdapter.AddressViewHolder> {
    public LocationMapActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new AddressViewHolder(inflater
                .inflate(R.layout.item_location_map_activity, parent,
                        false));
    }

    @Override
    protected void BindViewHolder(AddressViewHolder holder, int position) {
        AddressGeoBean.PoisBean poisBean = list.get(position);
        holder.tv_title.setText(poisBean.getTitle());

        String formatDistance = LatLngToDistanceUtil.getFormatDistance(poisBean.getCustomDistance());

        // Detail text is the formatted distance, then " | ", then the address, all in one
        // TextView.
        holder.tv_detail.setText(formatDistance + " | " + poisBean.getAddress());
    }


    DecimalFormat fnum = new DecimalFormat("#.##");

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // Fills tv_title and tv_detail from itemView, so both are set before any
            // BindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
