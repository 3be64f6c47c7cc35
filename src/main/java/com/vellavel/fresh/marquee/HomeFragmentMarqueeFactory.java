/*
 * Builds the row views for a marquee. MarqueeFactory calls generateMarqueeItemView once per
 * HomeFragmentMarqueeInfo, and each call inflates a new copy of the home marquee layout with the
 * inflater made in the constructor. The item's title is passed through ProjectUtil.ifNUll and then
 * shown in the tv_name TextView.
 */
package com.vellavel.fresh.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.vellavel.fresh.R;
import com.telmerix.utils.utils.ProjectUtil;

public class HomeFragmentMarqueeFactory extends MarqueeFactory<LinearLayout, HomeFragmentMarqueeInfo> {
    //定义一个LayoutInflater变量
    private LayoutInflater inflater;

    public HomeFragmentMarqueeFactory(Context mContext) {
        super(mContext);
        //实例化LayoutInflater对象
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(HomeFragmentMarqueeInfo info) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_maqueen_view_home_fragment, null);
        //获取xml布局中的TextView
        TextView textView = linearLayout.findViewById(R.id.tv_name);
        // 获取数据
        textView.setText(ProjectUtil.ifNUll(info.getTitle()));
        return linearLayout;
    }
}
