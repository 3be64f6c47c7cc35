/*
 * Signs in the seeded user at warehouse 1, opens product 101 (SKU 1011) and checks its fields
 * against the seeded data. It then adds the product for today and for tomorrow and confirms the
 * cart through a direct backend call. Next it opens the all-reviews page and pages it once with
 * the network cut and once restored. Last, it checks that the two jump buttons start MainActivity
 * with codes 20 and 21 and close the detail page.
 */
package com.vellavel.fresh.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.EvaluateAllActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.manager.UserManager;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail page as a row of the home tab opens it, and its page of all reviews. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void detailShowsTheGoodsAddsForTodayAndTomorrowAndPagesAllReviews() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        // Warehouse "1" matches the storageId=1 used when the cart is read back below.
        UserManager.getInstance().setwId("1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("id", "101").putExtra("skuId", "1011");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        TestBackend.idle();
        Banner images = details.findViewById(R.id.banner);
        // The Banner's first child is its ViewPager; the adapter count is what the seeded product
        // gives.
        assertEquals(2, ((ViewPager) images.getChildAt(0)).getAdapter().getCount());
        assertEquals("有机菠菜 500g", text(details, R.id.tv_name));
        assertEquals("5.90", text(details, R.id.tv_present_price));
        assertEquals("剩余库存:120", text(details, R.id.tv_8));
        assertEquals("山东寿光", text(details, R.id.tv_10));
        assertEquals("500g/份", text(details, R.id.tv_12));
        assertEquals("(6)", text(details, R.id.tv_13));
        assertEquals("送货很快，分量足。", text(details, R.id.tv_5));
        // The badge reads 4 before the adds and 6 after the two adds, one more for each.
        assertEquals("4", text(details, R.id.tv_sum_number));

        details.findViewById(R.id.tv_same_day).performClick();
        TestBackend.idle();
        details.findViewById(R.id.tv_morrow).performClick();
        TestBackend.idle();
        assertEquals("6", text(details, R.id.tv_sum_number));
        // The cart is read straight from the backend, so this checks what the server holds, not
        // what the screen shows.
        assertTrue(TestBackend.call("cart", "getCartListInsert", "isPre=1&storageId=1").getJSONObject("data")
                .getString("cartList").contains("\"1011\""));

        details.findViewById(R.id.tv_all).performClick();
        // Robolectric only records the started intent, so the reviews screen is built from it by
        // hand.
        Intent all = shadowOf(details).getNextStartedActivity();
        EvaluateAllActivity reviews = Robolectric.buildActivity(EvaluateAllActivity.class, all).setup().get();
        TestBackend.idle();
        assertEquals("(6)", text(reviews, R.id.tv_13));
        RecyclerView list = reviews.findViewById(R.id.xrv);
        assertEquals("炒着吃很嫩，没有烂叶。", text(row(list, 3), R.id.tv_5));
        // a load-more without network is tried again on the next scroll
        TestBackend.network(false);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_fail), ShadowToast.getTextOfLatestToast());
        TestBackend.network(true);
        // Once the network is back, a second scroll to the end loads again and toasts tip_nothing,
        // as no further pages remain.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_nothing), ShadowToast.getTextOfLatestToast());
        // Eight rows after the failed and retried load-more means the failure neither dropped nor
        // doubled a page.
        assertEquals(8, list.getAdapter().getItemCount());

        details.findViewById(R.id.tv_first).performClick();
        Intent home = shadowOf(details).getNextStartedActivity();
        // ButterKnife takes taps again only from a main-looper post, so without this idle the
        // second click would be dropped.
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.ll_cate).performClick();
        Intent cart = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // 20 opens the home tab and 21 the cart tab in MainActivity.
        assertEquals(20, home.getIntExtra("code", 0));
        assertEquals(21, cart.getIntExtra("code", 0));
        assertTrue(details.isFinishing());
    }
}
