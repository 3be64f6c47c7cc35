package com.vellavel.fresh.event;

/**
 * Posted by the page's JS bridge (web.AndroidInterface_FruitsActivity_H5); FruitsActivity_H5 reads the type:
 * 1 = back to the home tab, 2 = to the cart tab.
 */
public class FruitsActivity_H5_Event {
    private int type;

    public FruitsActivity_H5_Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
