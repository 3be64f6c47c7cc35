// Stand-in for the Tencent map SDK (not served by any registry): makes camera changes.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Camera changes: to a point, to a point and zoom, to a position, or by a distance in pixels.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return current -> new CameraPosition(latLng, current.zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return current -> new CameraPosition(latLng, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return current -> position;
    }

    /** Moves the centre by x pixels east and y pixels south, at the current zoom. */
    public static CameraUpdate scrollBy(float x, float y) {
        return current -> {
            double degrees = TencentMap.degreesPerPixel(current.zoom);
            LatLng target = current.target;
            return new CameraPosition(new LatLng(target.latitude - y * degrees, target.longitude + x * degrees), current.zoom);
        };
    }
}
