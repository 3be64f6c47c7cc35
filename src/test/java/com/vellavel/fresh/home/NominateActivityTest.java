/*
 * Walks the invite-friends screen end to end: the invitee list and its counts, then the rewards
 * list reached by tapping the rewards label. It then covers the share board and the rules page
 * opened from the title bar. The list's adapter holds three items besides the data, so counts
 * subtract 3 and the first data row sits at position 2. The results of the share choice and the
 * rules tap are read through Robolectric shadows, as the latest toast and the next started
 * activity.
 */
package com.vellavel.fresh.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.NominateActivity;
import com.vellavel.fresh.home.activity.RulesActivity_H5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.vellavel.fresh.home.Rows.loadedUrl;
import static com.vellavel.fresh.home.Rows.row;
import static com.vellavel.fresh.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends: the invitees and the rewards, the share board, and the rules page. */
@RunWith(RobolectricTestRunner.class)
public class NominateActivityTest {

    @Test
    public void inviterSeesFriendsAndRewardsSharesAndReadsTheRules() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        NominateActivity invite = Robolectric.buildActivity(NominateActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("已邀请好友(3人)", text(invite, R.id.tv_click));
        assertEquals("邀请奖金(10.00元)", text(invite, R.id.tv_state));
        RecyclerView list = invite.findViewById(R.id.xrv);
        // besides the refresh header, the tabs' header view and the load-more footer
        assertEquals(3, list.getAdapter().getItemCount() - 3);
        // Position 0 is the refresh header and 1 the tabs' header view, so 2 is the first invitee.
        assertEquals("阿杰", text(row(list, 2), R.id.tv_name));
        // Tapping the rewards label reloads the same list with rewards, so the backend is idled
        // before counting again.
        invite.findViewById(R.id.tv_state).performClick();
        TestBackend.idle();
        assertEquals(2, list.getAdapter().getItemCount() - 3);
        assertEquals("5.00", text(row(list, 2), R.id.tv_price));
        // The empty view stays hidden because the rewards list has rows.
        assertEquals(View.GONE, invite.findViewById(R.id.rl_pj).getVisibility());

        invite.findViewById(R.id.img_share).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, board.getListView().getCount());
        // Picking the first share target ends in this environment with the failure toast, which is
        // what the test expects.
        shadowOf(board).clickOnItem(0);
        TestBackend.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.rl_right).performClick();
        Intent rules = shadowOf(invite).getNextStartedActivity();
        // The rules screen is built from the very intent the invite screen started, so the page it
        // loads follows from that intent.
        RulesActivity_H5 page = Robolectric.buildActivity(RulesActivity_H5.class, rules).setup().get();
        assertEquals("https://m.shop-app.example/recommendRule/", loadedUrl(page));
    }
}
