// Stand-in for the Tencent map SDK (not served by any registry): where the map gets the user's position.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

/**
 * Activated when the map shows the user's position: it then hands each fix to the listener.
 */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
