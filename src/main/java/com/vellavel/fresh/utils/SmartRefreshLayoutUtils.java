/*
 * Ends the pull-to-refresh or load-more animation of a SmartRefreshLayout according to which page
 * a request loaded.
 */
package com.vellavel.fresh.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshLayoutUtils {

    public static int firstPageIndex = 1;

    public static void autoComplete(SmartRefreshLayout refreshLayout, int index){
        autoComplete(refreshLayout, index, firstPageIndex);
    }

    public static void autoComplete(SmartRefreshLayout refreshLayout, int index, int firstIndex){
        // Page 1 (the default firstPageIndex) finishes the refresh; any other index finishes
        // load-more.
        if(index == firstIndex){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }
}
