/*
 * Checks that SearchActivity trims the typed term and starts ListGoodsActivity with it as the
 * title extra. It also checks that non-blank terms are kept as history tags that outlive the
 * activity. The second test loads all goods with a blank title and pages through them. Both tests
 * build ListGoodsActivity from an intent and idle TestBackend, so its requests arrive before the
 * RecyclerView is read. name reads the goods name of a bound row by its adapter position.
 */
package com.vellavel.fresh.second;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.ListGoodsActivity;
import com.vellavel.fresh.second.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: a term opens the goods list sorted by sales or price; the terms are kept as history tags.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void searchesSortsResultsAndKeepsHistory() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.editText)).setText("  果 ");
        search.findViewById(R.id.tv_search).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals("果", list.getExtras().getString("title"));

        ListGoodsActivity results = Robolectric.buildActivity(ListGoodsActivity.class, list).setup().get();
        TestBackend.idle();
        RecyclerView xrv = results.findViewById(R.id.xrv);
        results.findViewById(R.id.ll_1).performClick();
        TestBackend.idle();
        // Positions 1 and 3 are the first and third goods after the refresh header.
        assertEquals("泰国金枕榴莲 约2kg", name(xrv, 1));
        assertEquals("赣南脐橙 2.5kg", name(xrv, 3));
        results.findViewById(R.id.ll_2).performClick();
        TestBackend.idle();
        assertEquals("赣南脐橙 2.5kg", name(xrv, 1));
        // A second tap on ll_2 reverses the order its first tap set, so the good that was last
        // comes first again.
        results.findViewById(R.id.ll_2).performClick();
        TestBackend.idle();
        assertEquals("泰国金枕榴莲 约2kg", name(xrv, 1));

        // the history outlives the screen; a tag searches again without doubling
        search.finish();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.id_flowlayout);
        // The kept term is the first tag. Tapping it opens the list with that term and adds no
        // second tag.
        assertEquals("果", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertEquals("果", shadowOf(search).getNextStartedActivity().getExtras().getString("title"));
        assertEquals(1, tags.getChildCount());

        // a blank term is not kept, yet the list still opens with it
        ((EditText) search.findViewById(R.id.editText)).setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        // A blank term still opens the list, with an empty title, and adds no tag.
        assertEquals("", shadowOf(search).getNextStartedActivity().getExtras().getString("title"));
        assertEquals(1, tags.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.img_delete).performClick();
        // Deleting empties the tags on screen. A new SearchActivity also shows none, so the stored
        // history is gone too.
        assertEquals(0, tags.getChildCount());
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildCount());
    }

    /** All goods (a blank term), twelve a page: back on the list after page 2, page 1 again. */
    @Test
    public void resultsShowPageOneAgainOnReturn() throws Exception {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), ListGoodsActivity.class).putExtra("title", "");
        ActivityController<ListGoodsActivity> results = Robolectric.buildActivity(ListGoodsActivity.class, all).setup();
        TestBackend.idle();
        RecyclerView xrv = results.get().findViewById(R.id.xrv);
        // Scrolling to the last adapter position, the load-more footer, asks for page 2.
        xrv.scrollToPosition(xrv.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        // the 18 goods between the refresh header and the load-more footer
        assertEquals(20, xrv.getAdapter().getItemCount());

        // back from a product the list shows page 1 again, not page 2 twice
        results.pause().stop().start().resume();
        TestBackend.idle();
        // Page 1's twelve goods plus the header and footer.
        assertEquals(14, xrv.getAdapter().getItemCount());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name))
                .getText().toString();
    }
}
