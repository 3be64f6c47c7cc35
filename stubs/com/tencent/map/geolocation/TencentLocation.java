// Stand-in for the Tencent location SDK (not served by any registry): a location fix as the app reads it.
package com.tencent.map.geolocation;

/**
 * One position fix: where, which way the device moves and which provider gave it.
 */
public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    float getBearing();

    String getProvider();
}
