/*
 * Drives the new-user page against the test backend. It logs in a fresh number, sets the storage
 * id and builds the activity. After waiting for the page's loads, it reads the coupon, top and
 * bottom lists and the cart badge. Each add tap is followed by TestBackend.idle(), so the add
 * call's answer reaches the screen before the toast or badge is read.
 */
package com.vellavel.fresh.home;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.NewExclusiveActivity;
import com.vellavel.fresh.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;

/** The new-user page: full-reduction coupons, the new-user priced goods and more goods, each with an add button. */
@RunWith(RobolectricTestRunner.class)
public class NewExclusiveActivityTest {

    @Test
    public void newUserSeesCouponsBothListsAndAddsFromEach() throws Exception {
        TestBackend.start();
        TestBackend.login("13700000001");
        // Set before the activity is built, so the loads that setup() starts already see storage
        // id 1.
        UserManager.getInstance().setwId("1");
        NewExclusiveActivity page = Robolectric.buildActivity(NewExclusiveActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView coupons = page.findViewById(R.id.coupon_rv);
        RecyclerView top = page.findViewById(R.id.top_rv);
        RecyclerView bottom = page.findViewById(R.id.bottom_rv);
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("满59元使用", text(row(coupons, 1), R.id.tv_condition));
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(4, bottom.getAdapter().getItemCount());
        assertEquals("黄心土豆 1kg", text(row(bottom, 0), R.id.tv_name));
        // The badge starts at 0 for this number. Each successful add below raises it by one,
        // giving 2 after the top add and the bottom add.
        assertEquals("0", text(page, R.id.tv_sum_number));

        row(top, 0).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        row(bottom, 0).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("2", text(page, R.id.tv_sum_number));
    }
}
