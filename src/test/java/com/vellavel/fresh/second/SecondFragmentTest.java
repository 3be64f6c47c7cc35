/*
 * Tests the category page on the main screen's second tab against TestBackend, driven through taps
 * as a user would make them. Each step is followed by TestBackend.idle() before its outcome is
 * asserted, so the order of taps, waits and checks matters. The first test walks one path:
 * first-level and second-level categories, paging, sorting by price, opening details and adding to
 * the cart. The second checks that a failed goods request leaves no refresh or loading dialog
 * running. The helpers read a row's name text and its size in sp.
 */
package com.vellavel.fresh.second;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.view.LoadingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Category browsing on MainActivity's second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondFragmentTest {

    /**
     * Runs before each test, so every test starts with a fresh backend and an account already
     * logged in.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    @Test
    public void browsesCategoriesSortsGoodsOpensDetailsAndAddsToCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        // The tap on ll_coupons is what puts SecondFragment on screen; the fragment is looked up
        // by its tag only after this.
        main.findViewById(R.id.ll_coupons).performClick();
        TestBackend.idle();
        // Waits twice, so the category lists and the first goods page have both arrived before the
        // lists are read.
        TestBackend.idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("SecondFragment").getView();
        RecyclerView firstLevel = page.findViewById(R.id.type_xrv);
        RecyclerView secondLevel = page.findViewById(R.id.title_rv);
        RecyclerView goods = page.findViewById(R.id.xrv);
        // Fixes the seeded data: four first-level categories, and three second-level tabs for the
        // first of them.
        assertEquals(4, firstLevel.getAdapter().getItemCount());
        assertEquals(3, secondLevel.getAdapter().getItemCount());
        // 叶菜's two goods; scrolling to the end asks for page 2: empty, "没有更多了"
        assertEquals("有机菠菜 500g", name(goods, 1));
        assertEquals("奶油生菜 400g", name(goods, 2));
        // Scrolling to the last position is what triggers the request for the next page.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        assertEquals(5, goods.getAdapter().getItemCount());

        // 时令水果 starts at page 1: 国产水果's goods; its name is shown larger (14sp, the others 13sp)
        firstLevel.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.idle();
        assertEquals("红颜草莓 500g", name(goods, 1));
        // sp() turns the pixel size back into sp, so a 14 here means the tapped category is drawn
        // at 14sp.
        assertEquals(14, sp(firstLevel, 1), 0.01);
        assertEquals(13, sp(firstLevel, 0), 0.01);

        // then its second tab 进口水果 (every goods request it makes is for that tab) sorted by price
        assertEquals(2, secondLevel.getAdapter().getItemCount());
        // Clears the log so that only the requests made after the next tap are checked below.
        ShadowLog.clear();
        secondLevel.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.idle();
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("SecondFragment")) {
            // The ampersands on both sides make the match exact, so a value such as
            // categoryId=220, or the id as the last parameter, would fail.
            assertTrue(request.msg, !request.msg.contains("_mt=getGoodsPage") || request.msg.contains("&categoryId=22&"));
        }
        assertEquals(4, goods.getAdapter().getItemCount());
        // The first tap on ll_price puts 智利车厘子 ahead of 泰国金枕榴莲, and a second tap reverses that
        // order.
        page.findViewById(R.id.ll_price).performClick();
        TestBackend.idle();
        assertEquals("智利车厘子 JJ级 500g", name(goods, 1));
        assertEquals("泰国金枕榴莲 约2kg", name(goods, 2));
        page.findViewById(R.id.ll_price).performClick();
        TestBackend.idle();
        assertEquals("泰国金枕榴莲 约2kg", name(goods, 1));

        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The goods id and sku id are passed to DetailsActivity as strings.
        assertEquals("204", details.getExtras().getString("id"));
        assertEquals("2041", details.getExtras().getString("skuId"));

        // After the second sort, row 2 holds 智利车厘子, which is why the cart check looks for that
        // name.
        goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_vehicle).performClick();
        TestBackend.idle();
        assertEquals("购物车加入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.call("cart", "getCartListInsert", "isPre=0").toJSONString().contains("智利车厘子"));
    }

    /** A failed goods request (no network) ends the pull-down refresh and dismisses the loading dialog. */
    @Test
    public void failedGoodsRequestEndsRefresh() throws Exception {
        // the loading dialog is process-wide: drop the one an earlier test's activity made
        LoadingHelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
        // The second tab is opened the same way as in the first test, but only one wait is needed
        // because just the goods list is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        main.findViewById(R.id.ll_coupons).performClick();
        TestBackend.idle();
        XRecyclerView goods = main.getSupportFragmentManager().findFragmentByTag("SecondFragment").getView().findViewById(R.id.xrv);
        // The network is turned off only after the page has loaded, so only the refresh request
        // fails.
        TestBackend.network(false);
        goods.refresh();
        TestBackend.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Position 0's row collapses to height 0 once the refresh has ended.
        assertEquals(0, goods.getLayoutManager().findViewByPosition(0).getLayoutParams().height);
    }

    /**
     * Reads the tv_name text of the row at the given adapter position. The row must already be
     * laid out, or the view holder lookup returns null.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name))
                .getText().toString();
    }

    /**
     * Gets sp by dividing the pixel text size by scaledDensity. For example, 28px at a
     * scaledDensity of 2 gives 14.
     */
    private static float sp(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
        return name.getTextSize() / name.getResources().getDisplayMetrics().scaledDensity;
    }
}
