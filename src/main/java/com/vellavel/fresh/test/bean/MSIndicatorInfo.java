/*
 * Plain mutable holder that pairs two strings, indicatorTab and rvTab, with a getter and setter
 * for each and no logic of its own.
 */
package com.vellavel.fresh.test.bean;

public class MSIndicatorInfo {

    private String indicatorTab;

    private String rvTab;

    public String getIndicatorTab() {
        return indicatorTab;
    }

    public void setIndicatorTab(String indicatorTab) {
        this.indicatorTab = indicatorTab;
    }

    public String getRvTab() {
        return rvTab;
    }

    public void setRvTab(String rvTab) {
        this.rvTab = rvTab;
    }
}
