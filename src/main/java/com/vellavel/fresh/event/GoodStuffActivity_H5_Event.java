package com.vellavel.fresh.event;

/**
 * Posted by the page's JS bridge (web.AndroidInterface_GoodStuffActivity_H5); GoodStuffActivity_H5 reads the type:
 * 1 = back to the home tab, 2 = to the cart tab.
 */
public class GoodStuffActivity_H5_Event {
    private int type;

    public GoodStuffActivity_H5_Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
