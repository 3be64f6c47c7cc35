/*
 * Shows an alert with a cancel button and a settings button. The settings button starts the Intent
 * built by each public method, so the user lands on the page where location can be turned on or
 * allowed.
 */
package com.vellavel.fresh.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 定位相关的提示对话框: each offers to open the system settings page that fixes the problem.
 */
public class DlgUtils {

    /**
     * 位置服务未开启
     */
    public static void showLocServiceDialog(Activity activity) {
        showSettingsDialog(activity, "手机未开启位置服务，请在设置中开启位置服务后使用定位",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 定位权限被禁止
     */
    public static void showLocIgnoredDialog(Activity activity) {
        // The package URI makes the settings page open on this app's own details screen rather
        // than on a list of all apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        showSettingsDialog(activity, "定位权限已被禁止，请在应用设置中允许定位权限", intent);
    }

    /**
     * A shared builder for both dialogs, which differ only in message and target Intent.
     */
    private static void showSettingsDialog(final Activity activity, String message, final Intent intent) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes on its own after the click, so no dismiss call is
                        // needed.
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
