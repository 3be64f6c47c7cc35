// Stand-in for the Tencent map SDK (not served by any registry): where the map looks.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * The map's centre and zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
