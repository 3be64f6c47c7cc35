/*
 * Adapts a list of EvaluateAllInfo entries to item_evaluate_all rows. onCreateViewHolder inflates
 * a row and wraps it in MyHolder, whose views ButterKnife fills. BindViewHolder then reads the
 * entry at the given position from the inherited list and writes the avatar, nickname, content,
 * sku title and creation time into those views.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.EvaluateAllInfo;
import com.vellavel.fresh.utils.DateUtil;
import com.telmerix.utils.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateAllAdapter extends BaseRecyclerViewAdapter<EvaluateAllInfo, EvaluateAllAdapter.MyHolder> {

    public EvaluateAllAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the row comes back unattached and the RecyclerView adds it
        // itself.
        View view = inflater.inflate(R.layout.item_evaluate_all, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder myHolder, int position) {

        EvaluateAllInfo evaluateAllInfo = list.get(position);

        // icon_placeholder shows while the avatar loads and stays in its place if the load fails.
        Glide.with(context)
                .load(evaluateAllInfo.getUserAvatarUrl())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(myHolder.iv_head);

        myHolder.tv_name.setText(evaluateAllInfo.getUserNickName());

        // When StringUtil.isEmpty reports the content empty, a fixed message is shown instead of a
        // blank line.
        if (StringUtil.isEmpty(evaluateAllInfo.getContent())){
            myHolder.tv_5.setText("此用户没有对此商品做出评价~");
        } else {
            myHolder.tv_5.setText(evaluateAllInfo.getContent());
        }

        myHolder.tv_6.setText(evaluateAllInfo.getSkuTitle());

        myHolder.tv_7.setText(DateUtil.getDateToString(evaluateAllInfo.getGmtCreate()));
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        /**
         * The fields stay package-private so the binding class in this package can assign them.
         */
        @BindView(R.id.tv_5)
        TextView tv_5;
        @BindView(R.id.tv_6)
        TextView tv_6;
        @BindView(R.id.tv_7)
        TextView tv_7;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
