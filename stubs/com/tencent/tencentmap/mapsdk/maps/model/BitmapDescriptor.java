// Stand-in for the Tencent map SDK (not served by any registry): an image for a marker.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

/**
 * A bitmap, or the id of a drawable resource.
 */
public class BitmapDescriptor {

    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
