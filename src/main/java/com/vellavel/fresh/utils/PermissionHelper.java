package com.vellavel.fresh.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 权限与定位服务检查.
 */
public class PermissionHelper {
    private static final int REQUEST_CAMERA = 101;
    /** Fine location, which MainActivity asks for, serves both the GPS and the network provider. */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, LOCATION_PERMISSIONS);
    }

    /**
     * 拍照及读写权限
     */
    public static boolean hasCameraPermissions(Context context) {
        return hasPermissions(context, CAMERA_PERMISSIONS);
    }

    /**
     * Asks for the camera and storage permissions: through the fragment when one is given,
     * otherwise through the activity that context is.
     */
    public static void requestCameraPermissions(Context context, Fragment fragment) {
        if (fragment != null) {
            fragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    /**
     * 位置服务(GPS 或网络定位)是否开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * With location service off, asks the user to turn it on.
     */
    public static void checkLocationPermission(Context context) {
        if (!isLocServiceEnable(context) && context instanceof Activity) {
            DlgUtils.showLocServiceDialog((Activity) context);
        }
    }

    /**
     * The app-op mode (AppOpsManager.MODE_*) of this app for the operation opStr; op is its
     * numeric code.
     */
    public static int checkOp(Context context, int op, String opStr) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return appOps.unsafeCheckOpNoThrow(opStr, Process.myUid(), context.getPackageName());
        }
        return appOps.checkOpNoThrow(opStr, Process.myUid(), context.getPackageName());
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
