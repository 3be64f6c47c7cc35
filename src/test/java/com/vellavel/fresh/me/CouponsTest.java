/*
 * Tests the coupon and snap-up voucher screens, each a ViewPager whose three tabs list coupons by
 * status, against the test backend after a login. tab() switches the pager and returns the tab's
 * list, and row() scrolls a list so an item's view exists. Dates on rows are compared with the
 * backend's own times, formatted by day(). One test spends the unused coupons on orders through
 * direct backend calls, then pauses and resumes the screen so that it loads its lists again.
 */
package com.vellavel.fresh.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.adapter.SlidingPageAdapter;
import com.vellavel.fresh.me.activity.CouponsActivity;
import com.vellavel.fresh.me.activity.SnapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons (CouponsActivity) and snap-up vouchers (SnapActivity): unused, used and expired tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    @Test
    public void couponsByStatusAndUse() throws Exception {
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView unused = tab(coupons, 0);
        // Counts leave out the list's two extra items, the refresh header among them.
        assertEquals(2, unused.getAdapter().getItemCount() - 2);
        View first = row(unused, 0);
        assertEquals("10", text(first, R.id.tv_2));
        assertEquals("满59元可用", text(first, R.id.tv_3));
        assertEquals("满59减10元", text(first, R.id.tv_4));
        // Type 1 with status 1 is the unused list, so its first entry is the coupon shown in row
        // 0.
        JSONObject coupon = TestBackend.call("coupon", "getUserCoupons", "couponType=1&status=1").getJSONArray("data").getJSONObject(0);
        assertEquals(day(coupon.getLongValue("gmtStart")) + " - " + day(coupon.getLongValue("gmtEnd")), text(first, R.id.tv_5));
        assertEquals("满30减5元", text(row(unused, 1), R.id.tv_4));
        assertEquals("新人无门槛3元券", text(row(tab(coupons, 1), 0), R.id.tv_4));
        assertEquals("满99减20元", text(row(tab(coupons, 2), 0), R.id.tv_4));

        // "use" goes to the home tab
        row(tab(coupons, 0), 1).findViewById(R.id.tv_user).performClick();
        // The use tap starts MainActivity with code 20 and finishes this screen.
        Intent home = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(20, home.getIntExtra("code", -1));
        assertTrue(coupons.isFinishing());
    }

    /** Back on the screen after the last unused coupons went into orders, the unused tab is empty and says so. */
    @Test
    public void usedUpCouponsLeaveTheUnusedTab() throws Exception {
        ActivityController<CouponsActivity> screen = Robolectric.buildActivity(CouponsActivity.class).setup();
        TestBackend.idle();
        RecyclerView unused = tab(screen.get(), 0);
        assertEquals(2, unused.getAdapter().getItemCount() - 2);
        // Each unused coupon is spent on its own order. The test puts sku 2041 in the cart with
        // isPre set, takes the first cart item's id, and orders it at address 1 with that coupon.
        for (Object coupon : TestBackend.call("coupon", "getUserCoupons", "couponType=1&status=1").getJSONArray("data")) {
            TestBackend.call("cart", "preGoodsAddCartItem", "skuId=2041&num=1&storageId=1");
            String cartId = TestBackend.call("cart", "getCartListInsert", "isPre=1").getJSONObject("data")
                    .getJSONArray("cartList").getJSONObject(0).getString("id");
            TestBackend.call("order", "takeOrderInsert", "OrderRequestSkuDTO=" + cartId + "&addressId=1&isPre=1&userCouponId="
                    + ((JSONObject) coupon).getString("id"));
        }
        // Pausing and resuming makes the screen load its lists again. The list kept in unused is
        // the one refreshed.
        screen.pause().resume();
        TestBackend.idle();
        assertEquals(0, unused.getAdapter().getItemCount() - 2);
        // The empty view sits beside the list in its parent and shows once no unused coupon is
        // left.
        assertEquals(View.VISIBLE, ((View) unused.getParent()).findViewById(R.id.rl_pj).getVisibility());
    }

    @Test
    public void snapVouchersByStatus() throws Exception {
        SnapActivity snap = Robolectric.buildActivity(SnapActivity.class).setup().get();
        TestBackend.idle();
        // One voucher per tab, in the order unused, used, expired; the first and third share a
        // title.
        String[] titles = {"土鸡蛋1元抢购券", "草莓9.9元抢购券", "土鸡蛋1元抢购券"};
        for (int i = 0; i < titles.length; i++) {
            RecyclerView list = tab(snap, i);
            assertEquals(1, list.getAdapter().getItemCount() - 2);
            assertEquals(titles[i], text(row(list, 0), R.id.tv_4));
        }
        // Status 3 is the third tab's list, so this voucher's dates are what its row shows.
        JSONObject voucher = TestBackend.call("coupon", "getUserCoupons", "couponType=2&status=3").getJSONArray("data").getJSONObject(0);
        assertEquals(day(voucher.getLongValue("gmtStart")) + " - " + day(voucher.getLongValue("gmtEnd")), text(row(tab(snap, 2), 0), R.id.tv_5));
    }

    /** Selects tab i as a tap on its title does and gives its list. */
    private static RecyclerView tab(Activity screen, int i) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.vp);
        pager.setCurrentItem(i);
        TestBackend.idle();
        // The tab's fragment view must exist after the page switch and idle for its list to be
        // found.
        return ((SlidingPageAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.xrv);
    }

    /** The view of item i (after XRecyclerView's refresh header), scrolled into sight. */
    private static View row(RecyclerView list, int i) {
        // Scrolling and idling the main looper lays out the target row, and i + 1 skips the
        // refresh header.
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static String day(long time) {
        // Formats in the default time zone, with the pattern the rows' date span is compared in.
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(time));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
