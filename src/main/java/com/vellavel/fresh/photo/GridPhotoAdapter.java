/*
 * Adapter for a photo upload grid of at most maxSize cells, where a cell with an empty path is the
 * add-photo placeholder kept at the end of the list. The constructor seeds that placeholder.
 * addData inserts new photos in front of it and, once the grid is full, fills the placeholder slot
 * itself. remove takes a photo out and restores the placeholder when needed. Neither method calls
 * a notify method itself.
 */
package com.vellavel.fresh.photo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class GridPhotoAdapter extends BaseRecyclerViewAdapter<GridPhotoInfo, GridPhotoAdapter.MyHolder> {
    private int maxSize = 9;
    private int defaultImgRes = R.mipmap.iv_upload_img;

    public GridPhotoAdapter(Context context) {
        super(context);
        init();
    }

    private void init() {
        addData(new GridPhotoInfo());
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_photo_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        GridPhotoInfo info = list.get(position);
        // An empty or null path marks the placeholder, which shows defaultImgRes and hides the
        // delete icon.
        if (TextUtils.isEmpty(info.getImgPah())) {
            Glide.with(context).load(defaultImgRes).into(holder.iv_img);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(new File(info.getImgPah())).into(holder.iv_img);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        // Image and delete taps share one listener that reports the same position with type 0, so
        // the receiver tells them apart by the clicked view's id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        };
        holder.iv_img.setOnClickListener(clickListener);
        holder.iv_delete.setOnClickListener(clickListener);
    }

    @Override
    public void addData(GridPhotoInfo gridPhotoInfo) {
        int size = this.list.size();
        // With maxSize 9, eight photos plus the placeholder make size 9, so a ninth photo fills
        // the placeholder's path. At size 5 the new photo goes in at index 4, ahead of the
        // placeholder.
        if (size == 0) {
            this.list.add(gridPhotoInfo);
        } else if (size == maxSize) {
            this.getList().get(size - 1).setImgPah(gridPhotoInfo.getImgPah());
        } else {
            this.list.add(size - 1, gridPhotoInfo);
        }
    }

    public void remove(int position) {
        // The last grid slot is cleared back to a placeholder rather than removed.
        if (position == maxSize - 1) {
            this.list.get(position).setImgPah(null);
        } else {
            this.list.remove(position);
            // A full grid had no placeholder left: it comes back at the end.
            if (!TextUtils.isEmpty(this.list.get(this.list.size() - 1).getImgPah())) this.list.add(new GridPhotoInfo());
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getDefaultImgRes() {
        return defaultImgRes;
    }

    public void setDefaultImgRes(int defaultImgRes) {
        this.defaultImgRes = defaultImgRes;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView iv_img;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
