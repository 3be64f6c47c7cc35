/*
 * Tests UserWithdrawalActivity, opened by open with a money extra as the me tab passes it, against
 * the backend. One test withdraws and checks the balance line, the record list and the backend's
 * money. The other checks that the all button caps the amount at 9.80, and that refused amounts
 * leave the balance and the records unchanged. click idles the main looper after each tap. record
 * reads one row's amount after skipping the list header.
 */
package com.vellavel.fresh.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.me.activity.UserWithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Withdrawing the balance to the WeChat wallet (UserWithdrawalActivity): the request and the records, and
 * the amount checks.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    private UserWithdrawalActivity screen;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void withdrawAndRecords() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        // 86.50 minus the 9.80 withdrawn gives the 76.70 that both the screen and the backend show
        // afterwards.
        open("86.50");
        assertEquals("金额将提现至微信钱包，当前余额86.50元", text(R.id.tv_money));
        RecyclerView records = screen.findViewById(R.id.xrv);
        // Two records, with the refresh header and load-more footer left out.
        assertEquals(2, records.getAdapter().getItemCount() - 2);
        assertEquals("5.00元", record(records, 0));

        // With 86.50 available, all stops at 9.80, the cap on one withdrawal.
        click(R.id.tv_all);
        assertEquals("9.80", field().getText().toString());
        click(R.id.bt_ok);
        TestBackend.idle();
        assertEquals("提现申请已提交，9.80元将转入您的微信钱包", ShadowToast.getTextOfLatestToast());
        // On success the field is cleared and the balance line drops by 9.80. The list reloads
        // with the new record at the top.
        assertEquals("", field().getText().toString());
        assertEquals("金额将提现至微信钱包，当前余额76.70元", text(R.id.tv_money));
        assertEquals(3, records.getAdapter().getItemCount() - 2);
        assertEquals("9.80元", record(records, 0));
        assertEquals("76.70", TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data").getString("money"));
    }

    /** "All" takes the balance up to 9.80; the backend refuses more than that, more than the balance, or nothing. */
    @Test
    public void amountChecks() throws Exception {
        // This account has no withdrawals, which is why the record list is still empty after the
        // refusals.
        TestBackend.login("13700137003");
        open("5.00");
        click(R.id.tv_all);
        assertEquals("5.00", field().getText().toString());
        // Each pair is an amount and the backend's refusal toast: over the 9.80 cap, over the 5.00
        // balance, and empty.
        String[][] refused = {{"9.81", "单次最高可提现9.8元"}, {"5.01", "可提现金额不足"}, {"", "请输入正确的提现金额"}};
        for (String[] amount : refused) {
            field().setText(amount[0]);
            click(R.id.bt_ok);
            TestBackend.idle();
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
            // A refused amount stays in the field.
            assertEquals(amount[0], field().getText().toString());
        }
        assertEquals("5.00", TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data").getString("money"));
        assertEquals(0, TestBackend.call("userWithDrawal", "getUserWithList", "").getJSONArray("data").size());

        // With 12.00 passed in, all stops at the 9.80 cap rather than at the balance.
        open("12.00");
        click(R.id.tv_all);
        assertEquals("9.80", field().getText().toString());
    }

    /** Opens the screen with the balance the me tab passes. */
    private void open(String money) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWithdrawalActivity.class).putExtra("money", money);
        screen = Robolectric.buildActivity(UserWithdrawalActivity.class, intent).setup().get();
        TestBackend.idle();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private EditText field() {
        return screen.findViewById(R.id.et_number);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String record(RecyclerView list, int i) {
        // Position i + 1 skips the refresh header. The scroll and idle get that row bound before
        // its holder is looked up.
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(i + 1).itemView;
        return ((TextView) row.findViewById(R.id.tv_sum)).getText().toString();
    }
}
