/*
 * Tests choosing the place of a new shipping address on the map, and the dialogs shown when
 * location can't be used. Each test builds a fresh add-address form through the address book. The
 * map activity and LocationService are built by hand from the intents the previous screen
 * recorded, and results are passed back with receiveResult. The setup turns GPS on and grants
 * location permissions, and theMapNeedsLocation then turns the providers off itself. A third test
 * pins the distance text format.
 */
package com.vellavel.fresh.tencentmap;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.me.activity.ShippingAddressActivity;
import com.vellavel.fresh.tencentmap.activity.LocationMapActivity;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.tencentmap.utils.LatLngToDistanceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place of a new address picked on the map: the places around the map's centre, and the pick back in the form.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationMapTest {

    /**
     * Shared with setUp, which uses it to reach the LocationManager and grant the permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager is used to switch providers on and off and to feed in location
     * fixes.
     */
    private LocationManager locations;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The permissions are granted in setUp, so the first tap on tv_dz can open the map
        // straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void pickThePlaceOnTheMap() throws Exception {
        ShippingAddressActivity form = newAddressForm();
        ((EditText) form.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_del)).setText("13700137000");
        ((EditText) form.findViewById(R.id.et_det)).setText("2号楼301");
        form.findViewById(R.id.tv_dz).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        // The form starts the map for a result with request code 2; receiveResult below reuses
        // this same intent.
        assertEquals(2, toMap.requestCode);

        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, toMap.intent).setup().get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a started service, so the test builds LocationService and runs
        // its start command itself before sending a fix.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9960);
        fix.setLongitude(116.4800);
        // This fix at 39.9960, 116.4800 is the centre from which the nearby places are looked up.
        shadowOf(locations).simulateLocation(fix);
        TestBackend.idle();

        RecyclerView places = map.findViewById(R.id.rv);
        assertEquals(8, places.getAdapter().getItemCount());
        assertEquals("望京SOHO", text(row(places, 0), R.id.tv_title));
        // The "54m" is the distance from the fix to that place, formatted by LatLngToDistanceUtil
        // as in distanceText.
        assertEquals("54m | 北京市朝阳区望京街10号", text(row(places, 0), R.id.tv_detail));
        assertEquals("方恒购物中心", text(row(places, 1), R.id.tv_title));
        row(places, 1).performClick();
        assertTrue(map.isFinishing());
        // The map's result is handed to the form by hand, because the two activities were built
        // separately.
        shadowOf(form).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("方恒购物中心", ((TextView) form.findViewById(R.id.tv_dz)).getText().toString());

        form.findViewById(R.id.btn_save).performClick();
        TestBackend.idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // a new address is the default while its option stays ticked
        JSONObject added = TestBackend.call("address", "getDefAddress", "").getJSONObject("data");
        // The province, city, county and street come from the picked place. consignee and
        // addressDetail are the typed values, and address holds the place's title.
        assertEquals("赵六 北京市 北京市 朝阳区 望京街 方恒购物中心 2号楼301", added.getString("consignee") + " " + added.getString("province")
                + " " + added.getString("city") + " " + added.getString("county") + " " + added.getString("street")
                + " " + added.getString("addressDetail") + " " + added.getString("address"));
        // These are the picked place's coordinates, not the fix at 39.9960, 116.4800. The 1e-9
        // tolerance makes the check effectively exact.
        assertEquals(39.9893, added.getDoubleValue("latitude"), 1e-9);
        assertEquals(116.479, added.getDoubleValue("longitude"), 1e-9);
    }

    /** Location off or its app-op ignored: a dialog leads to the settings, and the map doesn't open. */
    @Test
    public void theMapNeedsLocation() throws Exception {
        ShippingAddressActivity form = newAddressForm();
        // Both providers are turned off, because with only one off the form does not show this
        // dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(form, R.id.tv_dz);
        assertEquals("手机未开启位置服务，请在设置中开启位置服务后使用定位", message(ShadowAlertDialog.getLatestAlertDialog()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the button's posted work run before the started activity is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the settings intent off the queue, so the assertNull below
        // only sees what the second tap starts.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());

        // With only the network provider on, the first check passes, and the app-op check then
        // decides.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        click(form, R.id.tv_dz);
        assertEquals("定位权限已被禁止，请在应用设置中允许定位权限", message(ShadowAlertDialog.getLatestAlertDialog()));
        // The second dialog is left unanswered, so null shows that the map was not opened.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Distances under a kilometre in whole metres, longer ones in km with at most two decimals. */
    @Test
    public void distanceText() {
        assertEquals("0m", LatLngToDistanceUtil.getFormatDistance(0));
        // Values under 1000 are cut down to whole metres, not rounded: 999.9 gives 999m.
        assertEquals("999m", LatLngToDistanceUtil.getFormatDistance(999.9));
        assertEquals("1km", LatLngToDistanceUtil.getFormatDistance(1000));
        assertEquals("1.5km", LatLngToDistanceUtil.getFormatDistance(1500));
        // 12346 is 12.346km, rounded to 12.35, while 1000 and 1500 drop their trailing zeros.
        assertEquals("12.35km", LatLngToDistanceUtil.getFormatDistance(12346));
    }

    /**
     * Idles the main looper after the click so that posted dialogs are showing before they are
     * read.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The add form as the address book's "新增收货地址" opens it. */
    private static ShippingAddressActivity newAddressForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiverAddressActivity.class)
                .putExtra("tag", false).putExtra("isClick", false);
        // tag=false and isClick=false are the extras this test uses to open the address book in
        // its plain list mode.
        Activity book = Robolectric.buildActivity(ReceiverAddressActivity.class, intent).setup().get();
        book.findViewById(R.id.btn_upload).performClick();
        // The form is built from the intent that btn_upload started, with the same extras the app
        // passes.
        return Robolectric.buildActivity(ShippingAddressActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
