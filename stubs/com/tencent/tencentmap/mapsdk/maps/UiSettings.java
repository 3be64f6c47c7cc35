// Stand-in for the Tencent map SDK (not served by any registry): the map's on-screen extras.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * The logo size and whether the scale bar shows (kept; nothing is drawn).
 */
public class UiSettings {

    private int logoSize;
    private boolean scaleViewEnabled = true;

    public void setLogoSize(int logoSize) {
        this.logoSize = logoSize;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }
}
