/*
 * Checks the seckill screen with the backend clock at 10. It covers the tab strip of sessions, the
 * session headers and item buttons in one list, and that tabs and list stay in step both ways. A
 * tab click scrolls the list to that session's header, and scrolling the list moves the indicator
 * line. underlined() finds which tab the line sits under by drawing it. The last step adds an
 * on-sale item and reads the toast and the cart badge.
 */
package com.vellavel.fresh.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.SeckillActivity;
import com.vellavel.fresh.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seckill screen at 10 o'clock: today's sessions as tabs and as sections of one list. */
@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {

    @Test
    public void sessionsShowTheirStateTabsFollowTheListAndAnOnSaleItemGoesToTheCart() throws Exception {
        TestBackend.start();
        TestBackend.clockAt(10);
        TestBackend.login(TestBackend.PHONE);
        UserManager.getInstance().setwId("1");
        SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = seckill.findViewById(R.id.recycler_view);
        // The strip lies three wrappers deep inside the indicator view. Its child 0 holds the tab
        // titles, and child 1 is the line that underlined() draws.
        ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) seckill.findViewById(R.id.magic_indicator))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        assertEquals("10:00", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The 8:00 header is at position 0 and the 10:00 one at 4, so the 8:00 session's rows lie
        // between them, starting at 1 with an ended button.
        assertEquals("8:00场 已结束", text(row(list, 0), R.id.tv_tab_title));
        assertEquals("已结束", text(row(list, 1), R.id.tv_add));
        assertEquals("10:00场 抢购中", text(row(list, 4), R.id.tv_tab_title));
        assertEquals("疯抢中", text(row(list, 5), R.id.tv_add));
        assertEquals("即将开始", text(row(list, 9), R.id.tv_add));

        tabs.getChildAt(6).performClick();
        // Tab taps and list scrolls make no backend call, so idling the main looper is enough
        // here.
        ShadowLooper.idleMainLooper();
        // The 20:00 session's header at 24 is brought to the top of the list.
        assertEquals(24, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("20:00场 即将开始", text(row(list, 24), R.id.tv_tab_title));
        assertEquals(6, underlined(strip));
        list.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        assertEquals(1, underlined(strip));

        row(list, 5).findViewById(R.id.tv_add).performClick();
        TestBackend.idle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(seckill, R.id.tv_sum_number));
    }

    /** The tab that the indicator's line is drawn under. */
    private static int underlined(ViewGroup strip) {
        // The canvas is backed by a bitmap the size of the strip so the indicator can draw onto
        // it. Only the last rectangle drawn is used, through its centre x.
        Canvas canvas = new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888));
        strip.getChildAt(1).draw(canvas);
        float middle = shadowOf(canvas).getLastDrawnRect().rect.centerX();
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A tab owns the half-open span from left to right, so a centre exactly on a border
            // counts for the tab on its right. The -1 below means the line lies under no tab.
            if (tabs.getChildAt(i).getLeft() <= middle && middle < tabs.getChildAt(i).getRight()) return i;
        }
        return -1;
    }
}
