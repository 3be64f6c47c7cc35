/*
 * Inflates one layout per tab into a caller-supplied container and reports taps to a Listener.
 * initView needs the container and layout id (the id comes only from the three-argument
 * constructor), and the listener must be set first for firstLoadView to run; each tab's tag holds
 * its index, which onClick reads back.
 */
package com.vellavel.fresh.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonTab extends RelativeLayout implements View.OnClickListener{
    private final String tag = this.getClass().getSimpleName();
    private Context context;
    private ViewGroup container;
    private List<View> viewList;
    private int resLayoutId;
    private Listener tabSelectListener;

    public CommonTab(Context context) {
        super(context);
        init(context);
    }

    public CommonTab(Context context, ViewGroup container, int resLayoutId) {
        super(context);
        init(context);
        this.container = container;
        this.resLayoutId = resLayoutId;
    }

    private void init(Context context){
        this.context = context;
        viewList = new ArrayList<>();
    }

    public void setContainer(ViewGroup container){
        this.container = container;
    }

    public void initView(int tabsCount){
        for(int i=0; i<tabsCount; i++){
            // Tabs are added to container, not to this layout; calling initView again appends
            // another set whose tags restart at 0.
            View inflate = View.inflate(context, resLayoutId, null);
            if(tabSelectListener != null){
                tabSelectListener.firstLoadView(inflate,i);
            }
            inflate.setTag(i);
            inflate.setOnClickListener(this);
            viewList.add(inflate);
            container.addView(inflate);
        }

    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // Every tab gets setSelectView with its own index and the tapped index, so the listener
        // can style both the selected and unselected tabs.
        for(int i=0; i< viewList.size(); i++){
            if(tabSelectListener != null){
                tabSelectListener.setSelectView(viewList.get(i), i, position);
            }
        }
    }

    public void setListener(Listener listener){
        tabSelectListener = listener;
    }

    public interface Listener{
        void firstLoadView(View inflate, int position);

        void setSelectView(View currentTab, int position, int tabPosition);
    }
}
