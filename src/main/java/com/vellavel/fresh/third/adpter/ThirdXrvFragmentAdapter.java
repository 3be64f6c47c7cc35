/*
 * Shows product grid cells of ThirdGridsFragmentInfo, each with an image, a title, a price split
 * into whole and fractional parts, a struck-through original price and an add button. Clicks on
 * the add button go to the inherited view click listener with type 1. The adapter declares no
 * fields of its own and works only from the inherited list, context and inflater.
 */
package com.vellavel.fresh.third.adpter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.third.bean.ThirdGridsFragmentInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class ThirdXrvFragmentAdapter extends BaseRecyclerViewAdapter<ThirdGridsFragmentInfo, ThirdXrvFragmentAdapter.MyHolder> {

    public ThirdXrvFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_third_xrv, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, int position) {
        ThirdGridsFragmentInfo gridsFragmentInfo = list.get(position);
        Glide.with(context)
                .load(gridsFragmentInfo.getSpuImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.riv_icon);//加载图片
        holder.tv_name.setText(gridsFragmentInfo.getSpuTitle());

        // The price arrives in fen; changeF2Y turns it into a yuan string, and a failed conversion
        // is only logged, leaving yuan null so neither price view is set.
        String yuan = null;
        try {
            yuan = AmountUtil.changeF2Y(gridsFragmentInfo.getSpuPrice());/*由于后台返回的是分单位，因此前端转换为元*/
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(yuan)) {
            // The string is split at its first dot: for 12.50 the whole-part view shows 12 and the
            // fractional view gets .50, dot included.
            holder.tv_price.setText(yuan.substring(0, yuan.indexOf(".")));/*获取整数部分*/
            holder.tv_price1.setText(yuan.substring(yuan.indexOf(".")));/*获取小数部分*/
        }

        String originalYuan = null;
        try {
            originalYuan = AmountUtil.changeF2Y(gridsFragmentInfo.getSpuOriginalPrice());/*由于后台返回的是分单位，因此前端转换为元*/
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(originalYuan)) {
            // A yuan sign and a space on each side are added, so 15.00 is shown as " ¥15.00 ", and
            // strike-through is set on that view's paint.
            holder.tv_original_price.setText(" ¥" + originalYuan + " ");
            holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }

        // The click passes the bound position and type 1 to the inherited listener.
        holder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    /**
     * Holds one cell's views, filled by ButterKnife.bind when the holder is created.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedImageView riv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price1)
        TextView tv_price1;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.img_add)
        ImageView img_add;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
