/*
 * Lists HometypeInfo entries as item_home_type rows, each showing a title and an image.
 * onCreateViewHolder inflates a row into a MyHolder. BindViewHolder sets the title and starts a
 * Glide load of the image URL, choosing the request according to what Utils.isGifUrl says about
 * that URL.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.HometypeInfo;
import com.vellavel.fresh.utils.Utils;

public class HomTypeAdapter extends BaseRecyclerViewAdapter<HometypeInfo, HomTypeAdapter.MyHolder> {

    public HomTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false, and the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_home_type, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder myHolder, int position) {

        HometypeInfo hometypeInfo = list.get(position);

        myHolder.tv_name.setText(hometypeInfo.getTitle());

        // Only URLs that Utils.isGifUrl accepts get the decoded resource cached on disk. Any other
        // value is loaded with Glide's default settings.
        if (Utils.isGifUrl(hometypeInfo.getImgUrl())){
            RequestOptions options = new RequestOptions() //图片缓存
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .load(hometypeInfo.getImgUrl())
                    .apply(options)
                    .into(myHolder.riv_icon);
        } else {
            // Default options apply here, so Glide's own disk cache strategy decides what is
            // stored.
            Glide.with(context)
                    .load(hometypeInfo.getImgUrl())
                    .into(myHolder.riv_icon);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        /**
         * The field is declared as ImageView, matching the type the binding class casts to.
         */
        @BindView(R.id.riv_icon)
        ImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        /**
         * ButterKnife.bind fills riv_icon and tv_name before the adapter can use the holder.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
