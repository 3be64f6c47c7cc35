/*
 * Drives real activities under Robolectric against TestBackend, reading views through Rows.row and
 * Rows.text and checking what each screen starts or shows in a toast. The login test never calls
 * TestBackend.login, so every add control it clicks should lead to LoginActivity; the other two
 * tests log in first. assertLogin takes the next queued activity start of the screen it is given,
 * and Robolectric removes that intent from the queue, so each click is checked before the next
 * click queues another one.
 */
package com.vellavel.fresh.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.EvaluateAllActivity;
import com.vellavel.fresh.home.activity.InformationActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.activity.NominateActivity;
import com.vellavel.fresh.home.activity.SeckillActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the home tab's jobs rest on: adding needs a login, empty lists say so, seckill goes by the clock. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void setUp() {
        // Runs before every test, so TestBackend is started before any activity in this class is
        // built.
        TestBackend.start();
    }

    @Test
    public void addingWithoutLoginOpensTheLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Backend replies are handled before any row is looked up; the MainActivity tests in this
        // package all idle twice after setup.
        TestBackend.idle();
        TestBackend.idle();
        // Clicks the add image on the row at index 1 of enjoy_rv; the user is not logged in, so
        // the next start from main must be LoginActivity.
        row(main.findViewById(R.id.enjoy_rv), 1).findViewById(R.id.img_add).performClick();
        TestBackend.idle();
        assertLogin(main);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Reaches the first pager page through its FragmentPagerAdapter and takes that fragment's
        // xrv list, the same way HomeTabPagesTest.page does.
        RecyclerView promo = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.xrv);
        row(promo, 0).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertLogin(main);

        // Product id 101 with sku 1011 are the ids that the first promotion row carries in
        // HomeTabPagesTest.
        Intent open = new Intent(main, DetailsActivity.class).putExtra("id", "101").putExtra("skuId", "1011");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        TestBackend.idle();
        // Checks both the same-day and the next-day add buttons; each click must start
        // LoginActivity from details.
        for (int add : new int[]{R.id.tv_same_day, R.id.tv_morrow}) {
            details.findViewById(add).performClick();
            TestBackend.idle();
            assertLogin(details);
        }
    }

    @Test
    public void emptyListsShowTheirPlaceholder() throws Exception {
        TestBackend.login("13700000001");
        // Product 104 is chosen because its EvaluateAllActivity screen must show a count of (0)
        // and the empty placeholder.
        Intent noReviews = new Intent(RuntimeEnvironment.getApplication(), EvaluateAllActivity.class).putExtra("id", "104");
        Activity reviews = Robolectric.buildActivity(EvaluateAllActivity.class, noReviews).setup().get();
        Activity messages = Robolectric.buildActivity(InformationActivity.class).setup().get();
        Activity invite = Robolectric.buildActivity(NominateActivity.class).setup().get();
        // One idle covers all three screens; every assertion below runs after it.
        TestBackend.idle();
        assertEquals("(0)", text(reviews, R.id.tv_13));
        // rl_pj is the placeholder id used in all three layouts, and each one must be VISIBLE.
        for (Activity empty : new Activity[]{reviews, messages, invite}) {
            assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_pj).getVisibility());
        }
        assertEquals("已邀请好友(0人)", text(invite, R.id.tv_click));
    }

    @Test
    public void seckillGoesByTheClock() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        // The clock is set to 22 before MainActivity is built, so the home seckill header is
        // worked out at that hour: tv_time is empty and the total still reads 7 sessions.
        TestBackend.clockAt(22);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        TestBackend.idle();
        assertEquals("全部7场秒杀", text(main, R.id.tv_all_seckill));
        assertEquals("", text(main, R.id.tv_time));
        SeckillActivity late = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = late.findViewById(R.id.recycler_view);
        // In the late list, row 24 is the 20:00 session header and row 25 is an item under it; its
        // add click gives a toast instead of adding.
        assertEquals("20:00场 已结束", text(row(list, 24), R.id.tv_tab_title));
        row(list, 25).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("本场秒杀已结束", ShadowToast.getTextOfLatestToast());

        // A new SeckillActivity is built after the clock moves to 8, so its rows are worked out at
        // that hour and the late screen is not reused.
        TestBackend.clockAt(8);
        SeckillActivity early = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        TestBackend.idle();
        list = early.findViewById(R.id.recycler_view);
        // At 8 o'clock row 1 sits in a running session and row 5 in a later one, so their add
        // labels differ; only row 5's click is checked, for the not-yet-started toast.
        assertEquals("疯抢中", text(row(list, 1), R.id.tv_add));
        assertEquals("即将开始", text(row(list, 5), R.id.tv_add));
        row(list, 5).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("本场秒杀尚未开始", ShadowToast.getTextOfLatestToast());
    }

    /**
     * If nothing was started, getNextStartedActivity returns null and this fails with a
     * NullPointerException rather than an assertion message.
     */
    private static void assertLogin(Activity from) {
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
