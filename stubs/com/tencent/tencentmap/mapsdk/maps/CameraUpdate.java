// Stand-in for the Tencent map SDK (not served by any registry): a change of where the map looks.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Gives the new camera position from the current one.
 */
public interface CameraUpdate {

    CameraPosition apply(CameraPosition current);
}
