/*
 * Shows cart-style rows of ThirdItemInfo, each with an image, a title, a price, a quantity with
 * plus and minus buttons, a selection check box and an optional convert button. The adapter keeps
 * no counts or totals itself. Check changes go to a CheckInterface, and plus and minus clicks go
 * to a ModifyCountInterface together with the quantity TextView and the current check state. The
 * convert button goes to the inherited view click listener with type 1. Both interfaces must be
 * set before the user taps, since the listeners call them directly.
 */
package com.vellavel.fresh.third.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.third.bean.ThirdItemInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.utils.utils.StringUtil;

public class ThirdItemAdapter extends BaseRecyclerViewAdapter<ThirdItemInfo, ThirdItemAdapter.MyHolder> {
    /**
     * Receives check box changes for every row; assigned through setCheckInterface.
     */
    private CheckInterface checkInterface;
    /**
     * Receives plus and minus clicks for every row; assigned through setModifyCountInterface.
     */
    private ModifyCountInterface modifyCountInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public ThirdItemAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_third_rv, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        final ThirdItemInfo itemInfo = list.get(position);
        holder.checkone.setChecked(itemInfo.isChoosed());
        holder.checkone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The check box has already toggled itself when onClick runs, so its new state is
                // copied into the item first; the bind step reads it back from the item, which
                // keeps the choice when the row is rebound.
                itemInfo.setChoosed(((CheckBox) v).isChecked());
                holder.checkone.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkChild(position, ((CheckBox) v).isChecked());// 暴露接口给选择框的check属性
            }
        });
        Glide.with(context)
                .load(itemInfo.getSpuImg())
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.riv_img);//加载图片
        holder.good_name.setText(itemInfo.getTitle());

        // Prices arrive in fen and changeF2Y turns them into a yuan string; a failed conversion is
        // only logged and leaves yuan null, so the price text is not set.
        String yuan = null;
        try {
            yuan = AmountUtil.changeF2Y(itemInfo.getPrice());/*由于后台返回的是分单位，因此前端转换为元*/
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(yuan)) {
            holder.good_money.setText(yuan);
        }

        holder.tv_number.setText(itemInfo.getNum());
        holder.jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position, the quantity TextView and the row's check state at click
                // time; the adapter itself does not change the count.
                modifyCountInterface.doIncrease(position, holder.tv_number, holder.checkone.isChecked()); // 暴露增加接口

            }
        });
        holder.jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                modifyCountInterface.doDecrease(position, holder.tv_number, holder.checkone.isChecked()); // 暴露删减接口

            }
        });
        // Only items whose isPre is 0 show the convert button, which reports clicks as type 1; any
        // other value hides it. Both branches set visibility because a recycled holder may still
        // show its previous row's state.
        if (itemInfo.getIsPre() == 0) {
            holder.img_convert.setVisibility(View.VISIBLE);
            holder.img_convert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(v, position, 1);
                }
            });
        } else {
            holder.img_convert.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from the item view when
     * the holder is created.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_img)
        RoundedImageView riv_img;
        @BindView(R.id.checkone)
        CheckBox checkone;
        @BindView(R.id.good_name)
        TextView good_name;
        @BindView(R.id.good_money)
        TextView good_money;
        @BindView(R.id.jian)
        ImageView jian;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.jia)
        ImageView jia;
        @BindView(R.id.img_convert)
        ImageView img_convert;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 自定义接口，用于回调按钮点击事件
    public interface CheckInterface {
        /**
         * 选择框状态改变触发的事件
         *
         * @param position
         * @param isChecked
         */
        void checkChild(int position, boolean isChecked);
    }

    /**
     * Both methods receive the row position, the view that shows the count, and the check state
     * read when the button was clicked.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position
         * @param showCountView
         * @param isChecked
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param position
         * @param showCountView
         * @param isChecked
         */
        void doDecrease(int position, View showCountView, boolean isChecked);
    }

}
