/*
 * Drives MainActivity through the splash screen the way a later app run would, with TestBackend
 * serving the cart count, the version check, the nearest-warehouse lookup and the upgrade file.
 * launch is the shared entry point: it marks the first run as done, builds HelloActivity, then
 * builds MainActivity from the intent the splash started, idling the backend after each step. Tab
 * checks go through shown, which allows at most one visible fragment, and assertTab, which
 * compares the resource the tab icon was loaded from. Permission flows are stepped by hand: the
 * main looper is advanced 500 ms before the requested permissions are read, and
 * onRequestPermissionsResult is called directly with arrays that are all granted or all denied.
 */
package com.vellavel.fresh.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.ProcessExit;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.base.AppStatusConstant;
import com.vellavel.fresh.base.AppStatusManager;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.fragment.HomeFragment;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.HelloActivity;
import com.vellavel.fresh.me.activity.SetActivity;
import com.vellavel.fresh.me.fragment.MeFragment;
import com.vellavel.fresh.second.fragment.SecondFragment;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.third.fragment.ThirdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's shell (MainActivity): tabs, cart badge, back to exit, the update check, location and the restart
 * after a forced kill.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, used for permissions, shared preferences, started services and
     * intents in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from setUp so that updateOnceAndFailures can stop the server before a download begins.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // External storage is mounted for every test; update reads the downloaded file back from
        // it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Tabs switch fragments and icons, other screens' "code" extras switch tabs, back twice exits. */
    @Test
    public void shell() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_gross);
        assertTrue(badge.isShown());
        // The badge must match the count the backend reports for this user with an empty
        // storageId.
        assertEquals(TestBackend.call("cart", "countCart", "storageId=").getString("data"), badge.getText().toString());

        // Each tab click swaps the shown fragment and sets that tab's selected icon; the clicks
        // visit coupons, orders and me, then come back to home.
        tab(main, R.id.ll_coupons);
        assertTab(main, SecondFragment.class, R.id.iv_coupons, R.mipmap.icon_25);
        tab(main, R.id.ll_orders);
        assertTab(main, ThirdFragment.class, R.id.iv_orders, R.mipmap.icon_27);
        tab(main, R.id.ll_fourth);
        assertTab(main, MeFragment.class, R.id.iv_fourth, R.mipmap.icon_28);
        tab(main, R.id.ll_first);
        assertTab(main, HomeFragment.class, R.id.iv_first, R.mipmap.icon_23);

        // newIntent hands the code extra to the running activity: 21 must select the orders tab
        // and 20 the home tab.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("code", 21));
        TestBackend.idle();
        assertTab(main, ThirdFragment.class, R.id.iv_orders, R.mipmap.icon_27);
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("code", 20));
        TestBackend.idle();
        assertTab(main, HomeFragment.class, R.id.iv_first, R.mipmap.icon_23);

        // The first back press only shows a toast and leaves the activity running; only the second
        // one finishes it.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /** A newer version: the upgrade dialog; upgrading downloads the file and hands it to the installer. */
    @Test
    public void update() throws Exception {
        // Storage permission is granted before launch so that the upgrade can save its file;
        // updateOnceAndFailures covers the run without it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch().get();
        // The dialog texts are compared with the backend's getApkInfo data rather than with fixed
        // strings.
        JSONObject apk = TestBackend.call("apk", "getApkInfo", "").getJSONObject("data");
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("发现新版本 V" + apk.getString("versionName"), text(upgrade, R.id.tv_version_of));
        assertEquals(apk.getString("versionInfo"), text(upgrade, R.id.tv_explain));

        // Clicking upgrade must close this dialog and open a MaterialDialog progress dialog.
        upgrade.findViewById(R.id.bt_upgrade).performClick();
        assertFalse(upgrade.isShowing());
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("更新", progress.getTitleView().getText().toString());
        // the install intent is started, then the app ends itself
        assertTrue(ProcessExit.exits(TestBackend::idle));
        assertFalse(progress.isShowing());
        assertTrue(main.isFinishing());

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point through the app's file provider and carry read permission
        // on that URI.
        assertEquals("com.vellavel.fresh.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] served;
        // The expected bytes are fetched again from downloadUrl with a new OkHttpClient;
        // try-with-resources closes the response once the body is read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(apk.getString("downloadUrl")).build()).execute()) {
            served = response.body().bytes();
        }
        // the provider's "external" root is external storage, where the download was saved
        String path = install.getData().getPath();
        assertTrue(path.startsWith("/external/"));
        // The part after /external/ is resolved under the external storage directory, so
        // /external/a.apk maps to a.apk in that directory.
        File file = new File(Environment.getExternalStorageDirectory(), path.substring("/external/".length()));
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    /** The upgrade dialog shows once per version; without storage permission or with a failed download, the retry dialog. */
    @Test
    public void updateOnceAndFailures() throws Exception {
        // No storage permission is granted here, so clicking upgrade must end in the
        // permission-failure dialog instead of a download.
        launch();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.bt_upgrade).performClick();
        MaterialDialog fail = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertEquals("下载失败,请授予读写权限", fail.getContentView().getText().toString());
        // retry checks again: this version was offered already, so nothing more shows
        fail.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.idle();
        assertFalse(fail.isShowing());
        // assertSame shows that no new dialog was created, neither after the retry nor on the
        // second launch below.
        assertSame(fail, ShadowDialog.getLatestDialog());
        launch();
        assertSame(fail, ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the setting preferences forgets that this version was offered, so the next
        // launch shows the upgrade dialog again; launch then writes isFirstRun false back.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().clear().commit();
        launch();
        // the download finds no server (stopped first, so it can't finish before)
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_upgrade).performClick();
        TestBackend.idle();
        // A failed download shows a toast and then a retry dialog, and that dialog's negative
        // button must end the process.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        MaterialDialog retry = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals("下载失败...", retry.getContentView().getText().toString());
        assertTrue(ProcessExit.exits(() -> retry.getActionButton(DialogAction.NEGATIVE).performClick()));
    }

    /** With location permission, the first fix picks the nearest warehouse for the home feed. */
    @Test
    public void locationFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = launch().get();
        // Robolectric only records started services, so the test builds LocationService itself
        // from the captured intent and starts it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);

        // A position at these coordinates must select warehouse id 2, which UserManager then
        // holds, and LocationService must be stopped after this first position.
        fix(39.9833, 116.3160);
        assertEquals("中关村前置仓", text(main, R.id.tv_location));
        assertEquals("2", UserManager.getInstance().getwId());
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Without location permission the home feed uses (0,0); the dispatcher asks, with its rationale and denial dialogs. */
    @Test
    public void withoutLocationPermission() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // The expected name and id are whatever the backend returns for (0,0), so the test holds
        // for any warehouse data.
        JSONObject atZero = TestBackend.call("user", "getRecentlyStorageInfo", "lat=0.0&lng=0.0").getJSONObject("data");
        assertEquals(atZero.getString("name"), text(main, R.id.tv_location));
        assertEquals(atZero.getString("id"), UserManager.getInstance().getwId());

        // The permission request comes 500 ms after the screen shows, so the looper is advanced
        // that far before the request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied, which must bring up the dialog with
        // the denied title.
        main.onRequestPermissionsResult(0, asked, denied);
        assertEquals(main.getString(R.string.permission_denied_title), title(ShadowDialog.getLatestDialog()));

        // back on the screen after a denial: the rationale first; refusing it is a denial, agreeing asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MaterialDialog rationale = rationale(controller);
        rationale.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(main.getString(R.string.permission_denied_title), title(ShadowDialog.getLatestDialog()));
        rationale = rationale(controller);
        rationale.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(rationale.isShowing());
        // Agreeing must ask again for exactly the permissions of the first request.
        assertArrayEquals(asked, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    /** First run: location granted after the shell started; the home feed then follows the first fix. */
    @Test
    public void locationGrantedOnFirstRun() throws Exception {
        MainActivity main = launch().get();
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // The grant is set in the shadow first and then reported; the activity must start
        // LocationService again, and the test delivers that start as id 2 to the same instance.
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(0, asked, granted);
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service.startCommand(0, 2);

        fix(39.909, 116.461);
        assertEquals("国贸前置仓", text(main, R.id.tv_location));
    }

    /** Re-created (e.g. turned), the shell shows home and finds its category and cart tabs again. */
    @Test
    public void recreationKeepsTabs() throws Exception {
        ActivityController<MainActivity> controller = launch();
        tab(controller.get(), R.id.ll_coupons);
        tab(controller.get(), R.id.ll_orders);
        // recreate rebuilds the activity, and controller.get returns the new instance afterwards,
        // so main is read only after it.
        controller.recreate();
        TestBackend.idle();
        MainActivity main = controller.get();
        assertTab(main, HomeFragment.class, R.id.iv_first, R.mipmap.icon_23);
        FragmentManager fragments = main.getSupportFragmentManager();
        tab(main, R.id.ll_coupons);
        // The visible fragment must be the same object the fragment manager finds under the tag
        // SecondFragment.
        assertSame(fragments.findFragmentByTag("SecondFragment"), shown(main));
        tab(main, R.id.ll_orders);
        assertSame(fragments.findFragmentByTag("ThirdFragment"), shown(main));
        tab(main, R.id.ll_fourth);
        assertTab(main, MeFragment.class, R.id.iv_fourth, R.mipmap.icon_28);
    }

    /** After a forced kill a restored screen sends the app home; the shell then starts it afresh, once. */
    @Test
    public void restartAfterForcedKill() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // With the status set to force-killed, building SetActivity must start MainActivity with
        // the restart action.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_FORCE_KILLED);
        SetActivity restored = Robolectric.buildActivity(SetActivity.class).setup().get();
        Intent home = shadowOf(restored).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(AppStatusConstant.ACTION_RESTART_APP, home.getIntExtra(AppStatusConstant.KEY_HOME_ACTION, 0));

        // The restart intent reaches the existing shell through newIntent; the shell must finish
        // and start HelloActivity, and the null check proves it starts nothing else.
        controller.newIntent(home);
        MainActivity main = controller.get();
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(HelloActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Building HelloActivity sets the status back to normal, and the MainActivity it then
        // starts carries no home action, so the restart happens only once.
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class, restart).setup().get();
        assertEquals(AppStatusConstant.STATUS_NORMAL, AppStatusManager.getInstance().getAppStatus());
        TestBackend.idle();
        Intent fresh = shadowOf(hello).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fresh.getComponent().getClassName());
        assertFalse(fresh.hasExtra(AppStatusConstant.KEY_HOME_ACTION));
    }

    /** Starts the app as on a later run: the splash goes straight on to MainActivity. */
    private ActivityController<MainActivity> launch() throws InterruptedException {
        // commit writes the flag synchronously, so it is stored before the splash reads it.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        TestBackend.idle();
        // MainActivity is built from the intent the splash queued, so it gets whatever extras the
        // splash set.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(hello).getNextStartedActivity()).setup();
        TestBackend.idle();
        return main;
    }

    /** A GPS fix at this place, as the location manager reports it; then the answers it leads to. */
    private void fix(double latitude, double longitude) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The GPS position is stamped with the current time and passed to the shadow
        // LocationManager, which reports it as that provider's position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestBackend.idle();
    }

    /** Stops and starts the screen; its dispatcher asks half a second later. */
    private static MaterialDialog rationale(ActivityController<MainActivity> controller) {
        // Pausing, stopping, starting and resuming brings the screen back into view, which is when
        // it asks; the dialog must carry the request title.
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(controller.get().getString(R.string.permission_request_title), title(dialog));
        return dialog;
    }

    private static void tab(MainActivity main, int id) throws InterruptedException {
        main.findViewById(id).performClick();
        TestBackend.idle();
    }

    private static void assertTab(MainActivity main, Class<? extends Fragment> fragment, int icon, int mipmap) {
        assertEquals(fragment, shown(main).getClass());
        ImageView view = main.findViewById(icon);
        // getCreatedFromResId gives the resource the icon's drawable was loaded from, so the check
        // compares resource ids, not images.
        assertEquals(mipmap, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** The one tab fragment on the screen. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // Hidden fragments fail isVisible and are skipped, and a second visible one fails the
        // assertion; the result is null when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static void back(MainActivity main) {
        // Sends both DOWN and UP, so the activity receives one complete back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String title(Dialog dialog) {
        // Casts to MaterialDialog, so this only works on dialogs built with that library.
        return ((MaterialDialog) dialog).getTitleView().getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
