/*
 * Lists SecondInfo entries as picture tiles with a title and marks the one at selectPosition. Rows
 * come from item_senond_fragment_mold, and MyHolder binds them with ButterKnife. BindViewHolder
 * applies selected or plain styling, loads the picture with Glide and sets the title.
 */
package com.vellavel.fresh.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.second.bean.SecondInfo;

public class SecondFragmentMoldAdapter extends BaseRecyclerViewAdapter<SecondInfo,SecondFragmentMoldAdapter.MyHolder>{


	/**
	 * Index of the highlighted tile. It is 0 until set and is compared with the row position on
	 * each bind.
	 */
	private int selectPosition = 0;
	public SecondFragmentMoldAdapter(Context context){
		super(context);
	}
	/**
	 * Stores the index without rebinding anything, so the highlight changes only after the rows
	 * are bound again.
	 */
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(inflater.inflate(R.layout.item_senond_fragment_mold, parent, false));
	}

	public static class MyHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ll_img)
        RelativeLayout ll_img;
		
		@BindView(R.id.tv_name)
        TextView tv_name;
		
		@BindView(R.id.img)
		ImageView img;
		
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	protected void BindViewHolder(MyHolder holder, int position) {
		SecondInfo info = list.get(position);
		// Example: with selectPosition 2, the row at position 2 gets the bg_red_arc_bk_ff4ff0
		// frame and bold 14sp text. Every other row gets the bg_red_arc_bk_00000000 frame with
		// normal 13sp text.
		if(position==selectPosition){
			holder.ll_img.setBackgroundResource(R.drawable.bg_red_arc_bk_ff4ff0);
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color_4bac0a));
			holder.tv_name.getPaint().setFakeBoldText(true);
			// 14sp (setTextSize(float) reads its argument as sp).
			holder.tv_name.setTextSize(14);
		}else{
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color_0f0f0f));
			holder.ll_img.setBackgroundResource(R.drawable.bg_red_arc_bk_00000000);
			holder.tv_name.setBackgroundResource(R.drawable.bg_red_arc_bk_00000000);
			holder.tv_name.getPaint().setFakeBoldText(false);
			// 13sp, one step smaller than the selected row.
			holder.tv_name.setTextSize(13);
		}
		Glide.with(context).load(info.getPicUrl())
				.placeholder(R.mipmap.icon_placeholder)//加载中显示的图片
				.error(R.mipmap.icon_placeholder) //加载失败的显示的图片
				.into(holder.img);
		holder.tv_name.setText(info.getTitle());
	}
}
