package com.vellavel.fresh.home.bean;

/**
 * One item of the home page's new-user strip, from the same activity goods list as ExclusiveTopInfo.
 * itemType is 0 for goods; the adapter's header and footer markers are built with -1 and -2.
 */
public class HomeEenjoyInfo extends ExclusiveTopInfo {

    private int itemType;

    public HomeEenjoyInfo() {
    }

    public HomeEenjoyInfo(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
