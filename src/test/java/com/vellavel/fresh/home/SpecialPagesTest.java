/*
 * Tests the two special-offer screens, each a ViewPager of two paged goods grids, against the test
 * backend. tab() compares a grid with the backend's own answer for the same list call, pages it
 * once, then opens the first goods and adds them to the cart. The network test switches the
 * backend's network off and checks that load-more fails without adding rows. It then switches it
 * on again and checks that the retry brings the next page. setUp logs in and sets storage id 1
 * before each test. The +2 in each grid count stands for the grid's refresh header and load-more
 * footer.
 */
package com.vellavel.fresh.home;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.SpecialDiscountActivity;
import com.vellavel.fresh.home.activity.SpecialOfferActivity;
import com.vellavel.fresh.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 超值折扣 (今日疯抢 / 热卖好货) and 特惠菜品 (特价爆款 / 超值好货): two paged grids each, with details and add to cart. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPagesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        UserManager.getInstance().setwId("1");
    }

    @Test
    public void discountTabsPageOpenDetailsAndAdd() throws Exception {
        FragmentActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        TestBackend.idle();
        // The last argument is the badge expected after this tab's add. The second tab's add
        // follows the first, so the badge reads 5 and then 6.
        tab(discount, 0, "bestSellersPageInsert", "type=0", null, 5);
        tab(discount, 1, "bestSellersPageInsert", "type=1", null, 6);
    }

    @Test
    public void offerTabsPageOpenDetailsAndAdd() throws Exception {
        FragmentActivity offer = Robolectric.buildActivity(SpecialOfferActivity.class).setup().get();
        TestBackend.idle();
        tab(offer, 0, "goodValuePageInsert", "type=0", "specialHotSalePage", 5);
        tab(offer, 1, "goodValuePageInsert", "type=1", "specialHotSalePage", 6);
    }

    /** A load-more that fails on the network ends, and the next one asks for that page again. */
    @Test
    public void loadMoreAfterANetworkFailure() throws Exception {
        FragmentActivity discount = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        FragmentActivity offer = Robolectric.buildActivity(SpecialOfferActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView[] grids = {grid(discount, 0), grid(discount, 1), grid(offer, 1)};
        TestBackend.network(false);
        for (RecyclerView grid : grids) {
            loadMore(grid);
            assertEquals(discount.getString(R.string.net_fail), ShadowToast.getTextOfLatestToast());
            // The failed load adds nothing, so each grid still holds its first page of ten plus
            // header and footer.
            assertEquals(12, grid.getAdapter().getItemCount());
        }
        TestBackend.network(true);
        // The expected totals come straight from the backend once it is back online.
        int[] counts = {count("bestSellersPageInsert", 0, null), count("bestSellersPageInsert", 1, null),
                count("goodValuePageInsert", 1, "specialHotSalePage")};
        for (int i = 0; i < grids.length; i++) {
            loadMore(grids[i]);
            // A count of 15, for example, would give 17: every goods item plus header and footer.
            // That shows the failed page was asked for again rather than skipped.
            assertEquals(counts[i] + 2, grids[i].getAdapter().getItemCount());
        }
    }

    /** How many goods the backend's list call has for this type. */
    private static int count(String call, int type, String page) throws Exception {
        JSONObject answer = TestBackend.call("integral", call, "type=" + type + "&pageNo=1&pageSize=10").getJSONObject("data");
        // With page null the count sits directly under data. Otherwise it is nested under that
        // key, as in the offer screen's answer.
        return (page == null ? answer : answer.getJSONObject(page)).getIntValue("count");
    }

    private static RecyclerView grid(FragmentActivity screen, int index) {
        // The grid is found in the view of the fragment the pager's adapter gives for the index,
        // so that page must already have been shown.
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.vp)).getAdapter()).getItem(index).getView().findViewById(R.id.xrv);
    }

    /** Scrolls the grid from its top to its end, and waits for the answer. */
    private static void loadMore(RecyclerView grid) throws Exception {
        // Laying the grid out at its top first makes the scroll to the last position a real move,
        // even when an earlier attempt left the grid at its end.
        row(grid, 1);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestBackend.idle();
    }

    /** Shows the tab, checks its grid against the backend's pages, opens the first goods and adds them. */
    private static void tab(FragmentActivity screen, int index, String call, String type, String page, int badge) throws Exception {
        ViewPager pager = screen.findViewById(R.id.vp);
        pager.setCurrentItem(index);
        TestBackend.idle();
        RecyclerView grid = grid(screen, index);
        // Asks the backend itself with the type, the first page of ten and the storage id set in
        // setUp, to learn the expected first goods and total.
        JSONObject answer = TestBackend.call("integral", call, type + "&pageNo=1&pageSize=10&storageId=1").getJSONObject("data");
        JSONObject first = (page == null ? answer : answer.getJSONObject(page)).getJSONArray("items").getJSONObject(0);
        int count = (page == null ? answer : answer.getJSONObject(page)).getIntValue("count");
        assertEquals(first.getString("spuTitle"), text(row(grid, 1), R.id.tv_name));
        // a page of ten between the grid's refresh header and its load-more footer
        assertEquals(12, grid.getAdapter().getItemCount());
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        // Reaching the footer loads the rest, after which the grid holds all goods of the count
        // plus header and footer.
        assertEquals(count + 2, grid.getAdapter().getItemCount());

        row(grid, 1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // Opening details passes the goods' spuId as the id extra, along with its skuId.
        assertEquals(first.getString("spuId"), details.getStringExtra("id"));
        assertEquals(first.getString("skuId"), details.getStringExtra("skuId"));
        row(grid, 1).findViewById(R.id.tv_buy).performClick();
        TestBackend.idle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(badge), text(screen, R.id.tv_sum_number));
    }
}
