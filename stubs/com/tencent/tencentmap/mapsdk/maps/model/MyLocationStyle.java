// Stand-in for the Tencent map SDK (not served by any registry): how the user's own position is marked.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * The icon of the user's position.
 */
public class MyLocationStyle {

    private BitmapDescriptor icon;

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
