/*
 * Supplies the tag views for a FlowLayout: each string in the data becomes its own TextView
 * inflated from item_fluid.
 */
package com.vellavel.fresh.second.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vellavel.fresh.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyTagAdapter extends TagAdapter<String>{

	protected LayoutInflater inflate;
	protected Context context;
	
	public MyTagAdapter(String[] datas) {
		super(datas);
	}
	
	/**
	 * Only this constructor sets context and inflate, and getView needs inflate to build each tag.
	 */
	public MyTagAdapter(Context context, List<String> datas) {
		super(datas);
		this.context = context;
		inflate = LayoutInflater.from(context); 
	}

	public MyTagAdapter(List<String> datas) {
		super(datas);
	}

	@Override
	public View getView(FlowLayout parent, int position, String t) {
		// Passing parent without attaching gives the TextView layout params from item_fluid's
		// root, and the view is only returned.
		TextView  tv = (TextView) inflate.inflate(R.layout.item_fluid, parent, false);
		tv.setText(t);
		return tv;
	}

}
