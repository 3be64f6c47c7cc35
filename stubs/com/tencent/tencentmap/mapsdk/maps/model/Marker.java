// Stand-in for the Tencent map SDK (not served by any registry): a marker on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * A marker's state: position, rotation, tag, clickability and whether its info window is shown.
 */
public class Marker {

    private static int count;

    private final String id = "marker" + ++count;
    private final MarkerOptions options;
    private Object tag;
    private boolean clickable = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** The same String object on every call. */
    public String getId() {
        return id;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setRotation(float rotation) {
        options.rotation = rotation;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
        infoWindowShown = options.infoWindowEnable;
    }
}
