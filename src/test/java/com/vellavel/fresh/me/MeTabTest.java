/*
 * Checks the me tab inside MainActivity under Robolectric in three states: signed out, signed in,
 * and signed in with the network cut. openMeTab builds MainActivity, taps the tab button through
 * reload and keeps the MeFragment view in tab. started then taps one tile and returns the single
 * intent that tap fired. Expected badges and money are taken from TestBackend.call for the same
 * user. reload clears started intents, so started sees only what its own tap opened.
 */
package com.vellavel.fresh.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.InformationActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.me.activity.CaptainActivity;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.me.activity.DeliveryTimeActivity_H5;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.OrdersActivity;
import com.vellavel.fresh.me.activity.PersonalDetailsActivity;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.me.activity.SetActivity;
import com.vellavel.fresh.me.activity.SnapActivity;
import com.vellavel.fresh.me.activity.TeamActivity;
import com.vellavel.fresh.me.activity.UserWithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab (MeFragment in MainActivity): the login gate, and a signed-in user's figures and tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The fifteen tiles that ask for a session; the signed-out test taps each one and expects
     * LoginActivity.
     */
    private static final int[] GATED_TILES = {R.id.civ_head, R.id.ll_info, R.id.ll_all_orders, R.id.ll_obligation,
            R.id.ll_await, R.id.ll_sale_refund, R.id.ll_after_sale, R.id.tv_me_map, R.id.tv_coupon, R.id.tv_1,
            R.id.tv_rush, R.id.tv_colonel, R.id.tv_delivery_time, R.id.tv_set, R.id.tv_service};
    /**
     * Set by openMeTab and read by reload and started, so openMeTab must run before either.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** The backend answers 10001 without a session: every tile but the placeholders opens the login screen. */
    @Test
    public void notLoggedInEveryTileOpensLogin() throws Exception {
        // No login call has been made, so the backend holds no session for this test.
        openMeTab();
        assertEquals("用户尚未登录", text(R.id.tv_name));
        assertEquals("0.00", text(R.id.tv_money));
        // Every count badge is hidden while there is no session.
        for (int badge : new int[]{R.id.tv_wait_pay_count, R.id.tv_await, R.id.tv_tui_count, R.id.tv_sum_number}) {
            assertEquals(View.GONE, tab.findViewById(badge).getVisibility());
        }
        for (int tile : GATED_TILES) {
            assertEquals(LoginActivity.class.getName(), started(tile).getComponent().getClassName());
        }
    }

    @Test
    public void loggedIn() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        // Read before the tab opens so each badge can be matched against the backend's own count.
        JSONObject counts = TestBackend.call("user", "getUserOrderCount", "").getJSONObject("data");
        openMeTab();
        assertEquals("鲜果小王", text(R.id.tv_name));
        assertEquals("86.50", text(R.id.tv_money));
        assertEquals("李阿姨13900139000", text(R.id.tv_signature));
        // the backend's coloured avatar, not the grey placeholder
        Bitmap avatar = ((BitmapDrawable) ((ImageView) tab.findViewById(R.id.civ_head)).getDrawable()).getBitmap();
        // A grey bitmap has equal red and green, for example 0x9E9E9E; the centre pixel of the
        // backend's image must differ.
        int pixel = avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        assertNotEquals(Color.red(pixel), Color.green(pixel));
        assertBadge(R.id.tv_wait_pay_count, counts.getString("noPay"));
        assertBadge(R.id.tv_await, counts.getString("noGet"));
        assertBadge(R.id.tv_tui_count, counts.getString("noCon"));
        assertBadge(R.id.tv_sum_number, TestBackend.call("user", "jPushInfoCount", "").getString("data"));

        // Tile ids are stored as strings beside their titles and parsed back to ints in the loop.
        String[][] orders = {{"" + R.id.ll_all_orders, "全部订单"}, {"" + R.id.ll_obligation, "待付款"},
                {"" + R.id.ll_await, "待收货"}, {"" + R.id.ll_sale_refund, "待评价"}, {"" + R.id.ll_after_sale, "退款/售后"}};
        for (String[] tile : orders) {
            Intent intent = started(Integer.parseInt(tile[0]));
            assertEquals(OrdersActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getStringExtra("title"));
        }
        Intent addresses = started(R.id.tv_me_map);
        assertEquals(ReceiverAddressActivity.class.getName(), addresses.getComponent().getClassName());
        // Default true is passed, so the assertion passes only when the extra is present and
        // false.
        assertFalse(addresses.getBooleanExtra("tag", true));
        assertFalse(addresses.getBooleanExtra("isClick", true));
        Intent withdraw = started(R.id.tv_1);
        assertEquals(UserWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen receives the same money text that the tab shows.
        assertEquals("86.50", withdraw.getStringExtra("money"));
        Class<?>[] screens = {PersonalDetailsActivity.class, InformationActivity.class, CouponsActivity.class,
                SnapActivity.class, CaptainActivity.class, DeliveryTimeActivity_H5.class, SetActivity.class};
        int[] tiles = {R.id.civ_head, R.id.ll_info, R.id.tv_coupon, R.id.tv_rush, R.id.tv_colonel,
                R.id.tv_delivery_time, R.id.tv_set};
        // screens and tiles are parallel arrays: tap i must open screens[i].
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), started(tiles[i]).getComponent().getClassName());
        }
        Intent dial = started(R.id.tv_service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-880-1234", dial.getData().toString());
    }

    /** isChief -1 may apply (TeamActivity with the phone), 1 is a team leader (CaptainActivity, above). */
    @Test
    public void teamLeaderTileFollowsIsChief() throws Exception {
        TestBackend.login("13900139000");
        openMeTab();
        Intent team = started(R.id.tv_colonel);
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        // This user's isChief is -1, so the tile passes the phone number on to TeamActivity.
        assertEquals("13900139000", team.getStringExtra("phone"));
    }

    /** With the user info unanswered (no network), a tile opens its screen and the team-leader tile, with no isChief, does nothing. */
    @Test
    public void tilesWithoutTheUserInfo() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        // Cut after login, so a session exists but the tab's request for the user gets no answer.
        TestBackend.network(false);
        openMeTab();
        assertEquals(CouponsActivity.class.getName(), started(R.id.tv_coupon).getComponent().getClassName());
        // Tapped directly rather than through started, because started asserts that an intent
        // exists.
        tab.findViewById(R.id.tv_colonel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A login lifts the gate on the tab's next load, a logout in the settings brings it back. */
    @Test
    public void gateFollowsTheSession() throws Exception {
        // Signed out at first, the settings tile is gated like every other tile.
        openMeTab();
        assertEquals(LoginActivity.class.getName(), started(R.id.tv_set).getComponent().getClassName());
        TestBackend.login(TestBackend.PHONE);
        // The tab shows the new session only after reload taps its button again.
        reload();
        assertEquals("鲜果小王", text(R.id.tv_name));
        Intent set = started(R.id.tv_set);
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());
        SetActivity settings = Robolectric.buildActivity(SetActivity.class, set).setup().get();
        settings.findViewById(R.id.log_out).performClick();
        // The logout tap is run through the main looper before the tab loads again.
        ShadowLooper.idleMainLooper();
        reload();
        assertEquals("用户尚未登录", text(R.id.tv_name));
        assertEquals(LoginActivity.class.getName(), started(R.id.tv_set).getComponent().getClassName());
    }

    private void openMeTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        reload();
        // The fragment is looked up only after reload has tapped the tab button and let it load.
        tab = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
    }

    /** A tap on the tab's button, which loads the user again. */
    private void reload() throws InterruptedException {
        main.findViewById(R.id.ll_fourth).performClick();
        TestBackend.idle();
        // Cleared last, so screens started while the tab loaded never reach the next started call.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Taps a tile and gives the screen it opened (ButterKnife takes the next tap after the looper ran). */
    private Intent started(int tile) {
        tab.findViewById(tile).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Exactly one screen: one intent must be present and none may follow it.
        assertNotNull(intent);
        assertNull(shadowOf(main).getNextStartedActivity());
        return intent;
    }

    private void assertBadge(int id, String count) {
        // An empty count or "0" hides the badge; "3" shows it with the text 3.
        boolean shown = !count.isEmpty() && !count.equals("0");
        assertEquals(shown ? View.VISIBLE : View.GONE, tab.findViewById(id).getVisibility());
        if (shown) assertEquals(count, text(id));
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
