package com.vellavel.fresh.tencentmap.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.vellavel.fresh.tencentmap.event.LocationEvent;
import com.vellavel.fresh.utils.PermissionHelper;
import com.tencent.map.geolocation.TencentLocation;

import org.greenrobot.eventbus.EventBus;

/**
 * Location while started: once location permission is granted, each start asks the GPS and network
 * providers for updates (if not asked yet) and every fix is posted as a LocationEvent; the updates
 * stop when the service is stopped.
 */
public class LocationService extends Service implements LocationListener {
    private LocationManager locationManager;
    private boolean isRequesting = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start made before the permission was granted asks nothing; a later start asks again.
        if (!isRequesting && PermissionHelper.hasLocationPermissions(this)) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 3000, 0, this, Looper.getMainLooper());
                    isRequesting = true;
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        EventBus.getDefault().post(new LocationEvent(new Fix(location)));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (isRequesting) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * A system fix seen through the TencentLocation members the subscribers read.
     */
    private static class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }
    }
}
