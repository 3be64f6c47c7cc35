// Stand-in for the Tencent map SDK (not served by any registry): a point on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Latitude and longitude in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
