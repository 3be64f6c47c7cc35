/*
 * Shows Information messages in a RecyclerView, one row per item with a title, content, creation
 * time and a background that alternates by position. onCreateViewHolder inflates the row, and
 * MyHolder binds its views through ButterKnife. BindViewHolder then reads the item at the given
 * position and fills those views, using the inherited inflater, list and context.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.Information;
import com.vellavel.fresh.utils.DateUtil;
import com.telmerix.utils.utils.StringUtil;

public class InformationActivityAdapter extends BaseRecyclerViewAdapter<Information, InformationActivityAdapter.MyHolder> {

    public InformationActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = inflater.inflate(R.layout.item_information_adapter, parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(@NonNull MyHolder holder, final int position) {
        final Information information = list.get(position);
        holder.tv_title.setText(information.getMsgTitle());
        holder.tv_new_news.setText(information.getMsgContent());
        if (!StringUtil.isEmpty(information.getGmtCreate() + "")){
            holder.tv_time.setText(DateUtil.getDateToString(information.getGmtCreate()));
        }
        // 设置背景
        switch (position % 2){
            case 0:
                holder.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_white));
                break;
            case 1:
                holder.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_8));
                break;
        }
    }

    /**
     * The fields stay package-private so the binding class in this package can assign them.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_new_news)
        TextView tv_new_news;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
