/*
 * Shows SecondTabInfo titles as tabs in a RecyclerView and highlights the one at selectPosition.
 * onCreateViewHolder inflates item_senond_fragment_tab, and MyHolder binds its views with
 * ButterKnife. BindViewHolder styles each row as selected or not before setting its title.
 */
package com.vellavel.fresh.second.adapter;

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
import com.vellavel.fresh.second.bean.SecondTabInfo;

public class SecondFragmentLeftAdapter extends BaseRecyclerViewAdapter<SecondTabInfo,SecondFragmentLeftAdapter.MyHolder> {


	/**
	 * Starts at 0, so the first row is highlighted until a caller sets another index.
	 */
	private int selectPosition = 0;
	public SecondFragmentLeftAdapter(Context context){
		super(context);
	}
	/**
	 * Only stores the index. Nothing here rebinds rows, so the highlight moves once the affected
	 * rows are bound again.
	 */
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(inflater.inflate(R.layout.item_senond_fragment_tab, parent, false));
	}

	public static class MyHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.rl_bg)
        LinearLayout rl_bg;
		
		@BindView(R.id.tv_name)
        TextView tv_name;
		
		@BindView(R.id.img_show_hidden)
        ImageView img_show_hidden;

		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	@Override
	protected void BindViewHolder(MyHolder holder, int position) {
		SecondTabInfo  info = list.get(position);
		// Both branches set the same four properties, so a recycled holder keeps no styling from
		// its previous row.
		if(position==selectPosition){
			holder.tv_name.getPaint().setFakeBoldText(true);
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color_4bac0a));
			holder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
			holder.img_show_hidden.setVisibility(View.VISIBLE);
		}else{
			holder.tv_name.getPaint().setFakeBoldText(false);
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_000));
			holder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.background_f0f1f3));
			holder.img_show_hidden.setVisibility(View.INVISIBLE);
		}
		holder.tv_name.setText(info.getTitle());
	}
}
