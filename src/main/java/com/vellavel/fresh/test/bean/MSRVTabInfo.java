package com.vellavel.fresh.test.bean;

/**
 * Section header row of the seckill list: its title and the index of the tab it belongs to.
 */
public class MSRVTabInfo {

    private String title;

    private int position;

    public MSRVTabInfo(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
