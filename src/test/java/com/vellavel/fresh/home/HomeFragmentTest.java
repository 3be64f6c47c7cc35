/*
 * Starts MainActivity with local time at 10 o'clock and checks what the home tab shows to a new
 * user and to the seeded returning user. The new user sees the top banner, a coupon row, the 10:00
 * seckill session and the red-packet dialog, whose cash amount is checked against the backend, and
 * then adds a good. The returning user gets the popup, the five tiles open their screens, and
 * picking another address through ReceiverAddressActivity's result reloads the tab for that
 * warehouse.
 */
package com.vellavel.fresh.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.activity.NominateActivity;
import com.vellavel.fresh.home.activity.SignInActivity_H5;
import com.vellavel.fresh.home.activity.SpecialDiscountActivity;
import com.vellavel.fresh.home.activity.SpecialOfferActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeFragment inside MainActivity) as a new user and as a returning user see it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // The clock is set after start(), which resets the time zone; with the hour at 10 the
        // current seckill session reads 10:00场.
        TestBackend.clockAt(10);
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        // The first idle can end by delivering answers that start further requests, and the second
        // waits for those as well.
        TestBackend.idle();
        return main;
    }

    @Test
    public void newUserSeesTheFeedTakesTheRedPacketAndAddsNewUserGoods() throws Exception {
        // An unseeded phone is registered at login, so the backend treats it as a new user.
        TestBackend.login("13700000001");
        MainActivity main = home();
        assertEquals("中关村前置仓", text(main, R.id.tv_location));
        // A new user sees ll_top and not rl_odl; the returning-user test expects the reverse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_odl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_sum_number).getVisibility());
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView coupons = main.findViewById(R.id.coupon_rv);
        assertEquals("满30元使用", text(row(coupons, 0), R.id.tv_condition));
        assertEquals("全部7场秒杀", text(main, R.id.tv_all_seckill));
        assertEquals("10:00场", text(main, R.id.tv_time));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.seckill_rv)).getAdapter().getItemCount());
        // The present price is looked up inside riv's parent layout, so the tv_present_price of
        // that card is the one read.
        assertEquals("29.90", text((View) main.findViewById(R.id.riv).getParent(), R.id.tv_present_price));
        assertEquals("¥19.90", text(main, R.id.tv_original_right));
        assertTrue(text(main.findViewById(R.id.marqueeView), R.id.tv_name).startsWith("现在下单，预计"));

        // The newest dialog is the red packet shown on entry; tapping ll_red replaces it with the
        // cash dialog.
        Dialog red = ShadowDialog.getLatestDialog();
        assertTrue(red.isShowing());
        red.findViewById(R.id.ll_red).performClick();
        TestBackend.idle();
        Dialog cash = ShadowDialog.getLatestDialog();
        assertTrue(cash.isShowing() && !red.isShowing());
        // Two seconds of main-looper time let delayed posts run before the amount is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The amount is compared with the user's money as the backend reports it after taking the
        // packet.
        JSONObject me = TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data");
        assertEquals(me.getString("money"), ((TextView) cash.findViewById(R.id.tv_sum)).getText().toString());

        RecyclerView goods = main.findViewById(R.id.enjoy_rv);
        assertEquals("散养土鸡蛋 20枚", text(row(goods, 1), R.id.tv_name));
        row(goods, 1).findViewById(R.id.img_add).performClick();
        TestBackend.idle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // After one good is added, tv_gross shows 1.
        assertEquals("1", text(main, R.id.tv_gross));
    }

    @Test
    public void returningUserGetsThePopupTheTilesAndPicksAnAddress() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_odl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_top).getVisibility());
        assertEquals("2", text(main, R.id.tv_sum_number_old));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.img_dialog) != null);
        // The session's popup flag reads false while the popup is showing.
        assertFalse(UserManager.getInstance().isPopup());

        RecyclerView tiles = main.findViewById(R.id.item_rv);
        Class<?>[] opened = {NominateActivity.class, SignInActivity_H5.class, SpecialOfferActivity.class,
                SpecialDiscountActivity.class, CouponsActivity.class};
        for (int i = 0; i < opened.length; i++) {
            row(tiles, i).performClick();
            // Each call takes the next recorded intent off the queue, so every tile is checked
            // against its own screen.
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.ll_depot_old).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // isClick true opens the address list in pick mode, where tapping a row finishes it with a
        // result.
        assertTrue(pick.getBooleanExtra("isClick", false));
        ReceiverAddressActivity addresses = Robolectric.buildActivity(ReceiverAddressActivity.class, pick).setup().get();
        TestBackend.idle();
        RecyclerView list = addresses.findViewById(R.id.xrv);
        row(list, 1).performClick();
        assertTrue(addresses.isFinishing());
        // The result is handed back by hand, because the two screens were built separately and
        // Robolectric does not route it between them.
        shadowOf(main).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        TestBackend.idle();
        assertEquals("望京前置仓", text(main, R.id.tv_location_old));
        // The picked address's warehouse becomes the session's wId.
        assertEquals("1", UserManager.getInstance().getwId());
        // the tab pages are built anew for that warehouse, and load more there
        SmartRefreshLayout srl = main.findViewById(R.id.srl);
        // State None after the idles shows the load-more against the new warehouse finished rather
        // than hanging.
        srl.autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(RefreshState.None, srl.getState());
    }
}
