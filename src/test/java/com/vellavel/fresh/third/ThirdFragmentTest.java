/*
 * Tests the cart on the main screen's third tab: selecting rows, changing quantities, the freight
 * hint, moving rows to next day, deleting, clearing and settling. openCart() puts the device at a
 * fixed place, so the home tab settles on the storage that holds the seeded cart, and then opens
 * the cart tab. setUp does not log in, so each test decides whether it runs logged in or with the
 * server unreachable. row() idles the main looper before every lookup, so view holders exist and
 * posted updates have run.
 */
package com.vellavel.fresh.third;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.third.activity.OrderConfirmationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart on MainActivity's third tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdFragmentTest {
    /**
     * Set by openCart; later reads of the started activity come from this main screen.
     */
    private MainActivity main;
    /**
     * The cart fragment's view, found by its "ThirdFragment" tag.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Opens the cart tab; the device stands at 望京, so the home tab picks the 望京 storage, where the cart lies. */
    private void openCart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, since the service intent is read right after
        // setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric does not run started services, so LocationService is created and started
        // here by hand so that the fix below reaches it.
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9963);
        here.setLongitude(116.4805);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        TestBackend.idle();
        // The tap on ll_orders is what brings up ThirdFragment; the page is looked up by tag only
        // after that.
        main.findViewById(R.id.ll_orders).performClick();
        TestBackend.idle();
        page = main.getSupportFragmentManager().findFragmentByTag("ThirdFragment").getView();
    }

    @Test
    public void editsTheCartAndSettles() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        openCart();
        // same day: 赣南脐橙 19.90 x1, 黄心土豆 2.99 x2; freight 5.00 below 39.00
        assertEquals(2, rows().getAdapter().getItemCount());
        row(0, R.id.checkone).performClick();
        assertEquals("19.90", text(R.id.tv_sum_number));
        // 39.00 − 19.90 = 19.1 is shown without a trailing zero.
        assertEquals("满39.00元，减免5.00元配送费，还差19.1元", text(R.id.tv_hint));
        assertEquals("¥ 5.00", text(R.id.tv_cost));
        row(0, R.id.jia).performClick();
        TestBackend.idle();
        assertEquals("2", ((TextView) row(0, R.id.tv_number)).getText().toString());
        // Two oranges make 39.80, which reaches 39.00, so the freight drops to 0.
        assertEquals("¥ 0.00", text(R.id.tv_cost));
        row(0, R.id.jian).performClick();
        TestBackend.idle();
        assertEquals("19.90", text(R.id.tv_sum_number));

        page.findViewById(R.id.allcheck).performClick();
        // Select-all adds 2.99×2: 19.90 + 5.98 = 25.88.
        assertEquals("25.88", text(R.id.tv_sum_number));
        page.findViewById(R.id.img_pay_bill).performClick();
        Intent settle = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), settle.getComponent().getClassName());
        Bundle extras = settle.getExtras();
        assertEquals(2, extras.getString("ids").split(",").length);
        assertEquals("25.88", extras.getString("totalPrice"));
        // 25.88 is below 39.00, so the settle button passes a freight (sem) of 5.
        assertEquals(5.0, extras.getDouble("sem"), 0);
        assertEquals(0, extras.getInt("ispre"));

        // 黄心土豆 to next day; 赣南脐橙 removed by a long press
        row(1, R.id.img_convert).performClick();
        TestBackend.idle();
        assertEquals(1, rows().getAdapter().getItemCount());
        rows().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // rl_pj is visible once the same-day tab has no rows left, as it is for a cart that was
        // never loaded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_pj).getVisibility());

        // The TabLayout's first child holds the tab views, and index 1 is the next-day tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tl_5)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestBackend.idle();
        // The next-day tab now has two rows: its own one plus the moved 黄心土豆.
        assertEquals(2, rows().getAdapter().getItemCount());
        page.findViewById(R.id.tv_right).performClick();
        confirm();
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getAdapter().getItemCount());
        // Zero means no rows are left on either tab: the same-day tab was emptied by the delete,
        // and the next-day one by the clear.
        assertEquals(0, TestBackend.call("cart", "countCart", "").getIntValue("data"));
    }

    @Test
    public void notLoggedInSettleAndSelectAllAskForLogin() throws Exception {
        // Runs without logging in, so both buttons lead to the login screen instead of acting.
        openCart();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_pj).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_gross).getVisibility());
        page.findViewById(R.id.img_pay_bill).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.allcheck).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Select-all stays unchecked when the tap was sent to login instead.
        assertFalse(((CheckBox) page.findViewById(R.id.allcheck)).isChecked());
    }

    @Test
    public void settleAndSelectAllWithTheServerUnreachable() throws Exception {
        // The network is cut before the cart opens, so no rows load and both actions see an empty
        // cart.
        TestBackend.network(false);
        openCart();
        page.findViewById(R.id.img_pay_bill).performClick();
        assertEquals("抱歉,您尚未选购商品哦!", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.allcheck).performClick();
        assertEquals("0.00", text(R.id.tv_sum_number));
    }

    @Test
    public void selectionTotalsAndQuantityLimits() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        openCart();
        page.findViewById(R.id.img_pay_bill).performClick();
        assertEquals("抱歉,您尚未选购商品哦!", ShadowToast.getTextOfLatestToast());
        // Nothing is selected yet, so settling shows a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // select-all follows the rows; the total counts only the chosen ones
        CheckBox all = page.findViewById(R.id.allcheck);
        row(0, R.id.checkone).performClick();
        assertFalse(all.isChecked());
        row(1, R.id.checkone).performClick();
        assertTrue(all.isChecked());
        row(1, R.id.checkone).performClick();
        assertFalse(all.isChecked());
        assertEquals("19.90", text(R.id.tv_sum_number));

        // one is the least: no request goes out
        row(0, R.id.jian).performClick();
        TestBackend.idle();
        // Both the shown count and the server's count stay at 1, which shows the minus tap at 1
        // sent nothing.
        assertEquals("1", ((TextView) row(0, R.id.tv_number)).getText().toString());
        assertEquals("1", TestBackend.call("cart", "getCartListInsert", "isPre=0").getJSONObject("data")
                .getJSONArray("cartList").getJSONObject(0).getString("num"));
        // a tap on another row while a change is pending is dropped; the reply lands on its own row
        View less = row(1, R.id.jian), more = row(0, R.id.jia);
        less.performClick();
        more.performClick();
        TestBackend.idle();
        // Row 1 went from 2 to 1, and row 0's plus, tapped while that was pending, had no effect.
        assertEquals("1", ((TextView) row(1, R.id.tv_number)).getText().toString());

        // next-day rows offer no move to next day
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tl_5)).getChildAt(0)).getChildAt(1).performClick();
        TestBackend.idle();
        assertEquals(View.GONE, row(0, R.id.img_convert).getVisibility());
        // the same-day choice doesn't go along with settle on the next-day tab
        ShadowToast.reset();
        page.findViewById(R.id.img_pay_bill).performClick();
        // Row 0 of the same-day tab is still checked, but settling on the next-day tab ignores it.
        assertEquals("抱歉,您尚未选购商品哦!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Presses the positive button of the latest MaterialDialog, used for both the delete and the
     * clear prompts, then waits for the server reply.
     */
    private void confirm() throws Exception {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.idle();
    }

    private RecyclerView rows() {
        return page.findViewById(R.id.rv);
    }

    private View row(int position, int id) {
        // Idling first applies pending layout, so the view holder at this position exists.
        shadowOf(Looper.getMainLooper()).idle();
        return rows().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
