/*
 * Wraps one TencentLocation for posting on the event bus; TencentMapFragment.onReciveLocation
 * reads it back through getTencentLocation.
 */
package com.vellavel.fresh.tencentmap.event;

import com.tencent.map.geolocation.TencentLocation;

public class LocationEvent {
    private TencentLocation tencentLocation;

    /**
     * Leaves the location null until setTencentLocation is called.
     */
    public LocationEvent() {
    }

    public LocationEvent(TencentLocation tencentLocation) {
        this.tencentLocation = tencentLocation;
    }


    public TencentLocation getTencentLocation() {
        return tencentLocation;
    }

    public void setTencentLocation(TencentLocation tencentLocation) {
        this.tencentLocation = tencentLocation;
    }

}
