/*
 * Supplies the home page's tab strip to a MagicIndicator CommonNavigator, building one
 * CommonPagerTitleView per HomeTabInfo with its title and outUrl text and a divider after every
 * tab but the last. Selection callbacks restyle the two texts, and a tap moves viewPager to that
 * tab's index, so viewPager must be set before any tap; the Context constructor leaves it unset.
 * The count seen by getCount grows only through addData and setList.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vellavel.fresh.R;
import com.vellavel.fresh.home.bean.HomeTabInfo;
import com.telmerix.utils.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @Function 首页栏目导航
 */

public class HomeFragmentTabAdapter extends CommonNavigatorAdapter{
    private Context context;
    /**
     * This is the target of tab taps, set by the second constructor or by setViewPager.
     */
    private ViewPager viewPager;
    /**
     * Tabs are kept in display order, and an item's index here is the page index sent to viewPager
     * on tap.
     */
    private List<HomeTabInfo> list = new ArrayList<>();

    public HomeFragmentTabAdapter(Context context) {
        this.context = context;
    }

    public HomeFragmentTabAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return list.size();
    }



    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final HomeTabInfo info = list.get(index);
        final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so layout params declared on the XML root are not applied at
        // this point.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_first_fragment_tab_view,null);

        final TextView tv_title = contentView.findViewById(R.id.tv_title);
        final TextView tv_content = contentView.findViewById(R.id.tv_content);
        final View lineView = contentView.findViewById(R.id.v_line);


        tv_title.setText(info.getTitle());
        tv_content.setText(info.getOutUrl());




        titleView.setContentView(contentView);

        // Only the final tab hides its divider: with 4 tabs, index 3 is GONE and indices 0 to 2
        // are VISIBLE.
        if (list.size() - 1 == index){
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }

        // onSelected and onDeselected swap the bold flag, the text colors and the pill background
        // between the green and gray drawables. The two progress callbacks are empty, so the style
        // changes at once instead of blending during a swipe.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                tv_title.getPaint().setFakeBoldText(true);
                tv_title.setTextColor(context.getResources().getColor(R.color.color_39b644));
                tv_content.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                tv_content.setBackgroundResource(R.drawable.shape_green_10);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tv_title.getPaint().setFakeBoldText(false);
                tv_title.setTextColor(context.getResources().getColor(R.color.color_3a3a3a));
                tv_content.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                tv_content.setBackgroundResource(R.drawable.shape_gray_8);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The index captured when this view was built is the page selected; it is dereferenced on
        // viewPager at tap time.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn under the tabs, so the selected look comes only from the title
        // restyle.
        return null;
    }

    /**
     * A null item is dropped without error.
     */
    public void addData(HomeTabInfo info) {
        if (info == null) {
            return;
        }

        list.add(info);
    }

    /**
     * Returns the live list, so changes made through it alter what getCount and getTitleView see.
     */
    public List<HomeTabInfo> getList() {
        return list;
    }

    /**
     * Appends rather than replaces, and a list that ListUtil.isEmpty reports empty leaves the tabs
     * unchanged, so this cannot clear them.
     */
    public void setList(List<HomeTabInfo> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }

        this.list.addAll(list);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
