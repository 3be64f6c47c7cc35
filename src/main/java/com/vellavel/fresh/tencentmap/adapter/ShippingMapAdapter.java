/*
 * Lists nearby places from an address lookup in a RecyclerView, using the same row layout and the
 * same binding as LocationMapActivityAdapter. Each row shows the place title, then its distance,
 * formatted by LatLngToDistanceUtil, joined to its address. Items come from the inherited list
 * field.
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

public class ShippingMapAdapter extends BaseRecyclerViewAdapter<AddressGeoBean.PoisBean, ShippingMapAdapter.AddressViewHolder> {
    public ShippingMapAdapter(Context context) {
        super(context);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot false: RecyclerView adds the row to parent itself.
        return new AddressViewHolder(inflater
                .inflate(R.layout.item_location_map_activity, parent,
                        false));
    }

    @Override
    protected void BindViewHolder(AddressViewHolder holder, int position) {
        AddressGeoBean.PoisBean poisBean = list.get(position);
        holder.tv_title.setText(poisBean.getTitle());

        String formatDistance = LatLngToDistanceUtil.getFormatDistance(poisBean.getCustomDistance());

        // Shown as distance, " | ", address in a single TextView.
        holder.tv_detail.setText(formatDistance + " | " + poisBean.getAddress());
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // Binding here means the text views exist before BindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
