/*
 * Binds goods rows for a RecyclerView. CreateViewHolder inflates item_senond_fragment_goods, and
 * MyHolder's ButterKnife binding fills its view fields. BindViewHolder then copies one
 * SecondGoodsInfo from the base class's list into those views. The row shows an image, a title, a
 * goods name, a current price and a struck-through original price, plus one of two labels chosen
 * by stock. A tap on the vehicle image goes to the listener inherited from the base class.
 */
package com.vellavel.fresh.second.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapterWithNoMore;
import com.vellavel.fresh.second.bean.SecondGoodsInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class SecondFragmentGoodsAdapter extends BaseRecyclerViewAdapterWithNoMore<SecondGoodsInfo,SecondFragmentGoodsAdapter.MyHolder>{

	
	public SecondFragmentGoodsAdapter(Context context){
		super(context);
	}
	
	@Override
	public MyHolder CreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(inflater.inflate(R.layout.item_senond_fragment_goods, parent, false));
	}

	public static class MyHolder extends BaseAdapterViewHolder {

		@BindView(R.id.riv)
        RoundedRatioImageView riv;
		
		@BindView(R.id.tv_name)
        TextView tv_name;
		
		@BindView(R.id.tv_narrate)
        TextView tv_narrate;
		
		@BindView(R.id.tv_present_price)
        TextView tv_present_price;

		@BindView(R.id.tv_original_price)
        TextView tv_original_price;
		
		@BindView(R.id.img_vehicle)
		ImageView img_vehicle;

		@BindView(R.id.tv_timely)
        TextView tv_timely;
		
		@BindView(R.id.tv_morrow)
        TextView tv_morrow;
		
		
		
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	@Override
	protected void BindViewHolder(BaseAdapterViewHolder holder, final int position) {
		final MyHolder myHolder = (MyHolder) holder;
		SecondGoodsInfo info = list.get(position);
		Glide.with(context).load(info.getImg())
				.placeholder(R.mipmap.icon_placeholder)//加载中显示的图片
				.error(R.mipmap.icon_placeholder) //加载失败的显示的图片
				.into(myHolder.riv);
		
		myHolder.tv_name.setText(info.getTitle());
		
		myHolder.tv_narrate.setText(info.getGoodsName());
		
		// Each price sits in its own try. If reading or formatting one price fails, only a stack
		// trace is logged, and the rest of the row still binds.
		try {
			myHolder.tv_present_price.setText(AmountUtil.changeF2Y(info.getStockDto().getPrice()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String original_price = AmountUtil.changeF2Y(info.getOriginalPrice());
			// Example: if changeF2Y returns "12.50", the view shows " ¥12.50 " with a space at
			// each end.
			myHolder.tv_original_price.setText(" ¥"+original_price+" ");
			myHolder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A stock above zero shows tv_timely, and zero or less shows tv_morrow. Both views are set
		// each time because a recycled holder keeps the visibility from its last row.
		if(info.getStockDto().getStock()>0){
			myHolder.tv_timely.setVisibility(View.VISIBLE);
			myHolder.tv_morrow.setVisibility(View.GONE);
		}else{
			myHolder.tv_timely.setVisibility(View.GONE);
			myHolder.tv_morrow.setVisibility(View.VISIBLE);
		}
		myHolder.img_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// position is the final parameter captured when the row was bound, and 1 marks the
            	// click as coming from img_vehicle.
            	mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
	}
}
