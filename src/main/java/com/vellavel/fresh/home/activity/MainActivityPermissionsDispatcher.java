/*
 * Runs MainActivity.onRequestPermissions only once phone state, fine location and external storage
 * read and write are all granted. The check method runs the action at once when every permission
 * is already held. Otherwise it asks the activity to show a rationale if the platform says one is
 * due, or requests the permissions directly. The activity must pass its permission result to
 * onRequestPermissionsResult, which runs the action when every grant succeeded and calls
 * OnPermissionDenied otherwise.
 */
package com.vellavel.fresh.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Request code 0 links the request sent here to the result branch below, so both must use this
   * same constant.
   */
  private static final int REQUEST_ONREQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new MainActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onRequestPermissions();
        } else {
          target.OnPermissionDenied();
        }
        break;
      // Results for any other request code are ignored, leaving them for the activity to handle.
      default:
        break;
    }
  }

  /**
   * Passed to showRationaleForPermission. It holds the activity weakly so a rationale dialog that
   * outlives the activity does not keep it in memory, and both methods do nothing once the
   * activity has been collected.
   */
  private static final class MainActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityOnRequestPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
