/*
 * Walks the home pager with a logged-in user: page 0 must hold as many rows as the backend's
 * selectInfoTop data array, a load-more must move the fragment to page 2 without adding rows, a
 * row click must start DetailsActivity with that row's id and skuId, and add must raise the cart
 * badge. The fragment and page helpers reach a page through the FragmentPagerAdapter, and page
 * returns its xrv list. The badge is read on the same MainActivity across both pages, so it counts
 * up from 1 to 2.
 */
package com.vellavel.fresh.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.DetailsActivity;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.fragment.Tjcx_HomeRecyclerViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's pages under the category tabs: "特价促销" first, then one page per category. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabPagesTest {

    @Test
    public void pagesListGoodsPageOnOpenDetailsAndAddToTheCart() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        TestBackend.idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        RecyclerView promo = page(pager, 0);
        // The expected count comes straight from the backend for storage 2, page 1 and page size
        // 20, so the test does not depend on a fixed catalogue size.
        int onSale = TestBackend.call("integral", "selectInfoTop", "storageId=2&pageNo=1&pageSize=20").getJSONArray("data").size();
        assertEquals(onSale, promo.getAdapter().getItemCount());
        SmartRefreshLayout srl = main.findViewById(R.id.srl);
        srl.autoLoadMore();
        // Looper time is advanced one second before and after the backend idles, so the load-more
        // both starts and settles; the layout must then be back in state None.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one load-more the page number is 2, yet the item count below stays at onSale, so
        // the second page adds no rows.
        assertEquals(2, ((Tjcx_HomeRecyclerViewFragment) fragment(pager, 0)).getPageNo());
        assertEquals(RefreshState.None, srl.getState());
        assertEquals(onSale, promo.getAdapter().getItemCount());

        row(promo, 0).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later check on the
        // vegetables page sees only its own click.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("有机菠菜 500g", text(row(promo, 0), R.id.tv_name));
        assertEquals("101", details.getStringExtra("id"));
        assertEquals("1011", details.getStringExtra("skuId"));
        row(promo, 0).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("购物车加入成功", ShadowToast.getTextOfLatestToast());
        // After this first add the badge tv_gross reads 1; the add on the vegetables page below
        // raises it to 2.
        assertEquals("1", text(main, R.id.tv_gross));

        pager.setCurrentItem(1);
        RecyclerView vegetables = page(pager, 1);
        // Page 1 is the first category page: five rows are expected, and its first row opens
        // product 103.
        assertEquals(5, vegetables.getAdapter().getItemCount());
        row(vegetables, 0).performClick();
        details = shadowOf(main).getNextStartedActivity();
        assertEquals("103", details.getStringExtra("id"));
        row(vegetables, 0).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("2", text(main, R.id.tv_gross));
    }

    private static Fragment fragment(ViewPager pager, int position) {
        // Calls getItem on the adapter directly; page then calls getView, which is null until the
        // fragment's view exists, so page is only used on a position the pager has already shown.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView page(ViewPager pager, int position) {
        return fragment(pager, position).getView().findViewById(R.id.xrv);
    }
}
