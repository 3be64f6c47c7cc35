/*
 * Checks paging and long-press delete on the messages list for one logged-in user against
 * TestBackend. The asserted counts include the header and footer rows, so 12 means ten messages
 * and 14 means twelve. Scrolling to the last adapter position is what asks for the next page, and
 * a load that fails while the network is off still ends with page 2 once another scroll is made
 * with the network back on.
 */
package com.vellavel.fresh.home;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;

/** The messages screen: newest first, ten a page, a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Test
    public void messagesListPageAndDeleteOnLongPress() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        InformationActivity messages = Robolectric.buildActivity(InformationActivity.class).setup().get();
        TestBackend.idle();
        RecyclerView list = messages.findViewById(R.id.xrv);
        // the list's rows: its refresh header, a page of ten messages, its load-more footer
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 0 is the refresh header, so row 1 is the newest message.
        assertEquals("邀请奖励", text(row(list, 1), R.id.tv_title));
        // page 2 fails without network, then comes on the next scroll
        TestBackend.network(false);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        TestBackend.network(true);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        // 14 rows are the header, the footer and twelve messages, so page 2 brought two.
        assertEquals(14, list.getAdapter().getItemCount());

        // a delete after page 2 shows page 1 again, without the deleted message
        row(list, 1).performLongClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该消息?", confirm.getTitleView().getText().toString());
        // Confirming with the positive button deletes the message, and the list then reloads from
        // page 1.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 1 now holds the next message, and the backend count of 11 is the twelve messages
        // less the deleted one.
        assertEquals("优惠券到账", text(row(list, 1), R.id.tv_title));
        // Checks the backend's own count, not only the list on screen.
        assertEquals(11, TestBackend.call("user", "jPushInfoList", "pageNo=1&pageSize=20").getJSONObject("data").getIntValue("count"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.idle();
        // Of the eleven messages, page 1 shows ten and page 2 now shows one: 10 + 1 + header +
        // footer = 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
