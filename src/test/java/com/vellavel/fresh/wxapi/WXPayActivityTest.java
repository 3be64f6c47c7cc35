/*
 * Runs under Robolectric against TestBackend and logs in before each test. The test turns the
 * first cart row into an order and opens WXPayActivity with WeChat-pay extras. With no WeChat
 * installed, it checks that the activity toasts and finishes and that WXPayEntryActivity finishes
 * too. It then checks that the order still heads the backend's status-10 page and the
 * ObligationFragment list of OrdersActivity.
 */
package com.vellavel.fresh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.me.activity.OrdersActivity;
import com.vellavel.fresh.me.fragment.ObligationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order with WeChat on a device without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts against a running backend logged in as
        // TestBackend.PHONE.
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    @Test
    public void withoutWeChatTheOrderStaysUnpaid() throws Exception {
        // Takes row 0 of the cart list (isPre=0), so the test throws before any assertion when
        // that list is empty.
        String cartId = TestBackend.call("cart", "getCartListInsert", "isPre=0").getJSONObject("data")
                .getJSONArray("cartList").getJSONObject(0).getString("id");
        // The order number is the plain string in the reply's data field, and the same value must
        // later show up as orderNo.
        String orderNo = TestBackend.call("order", "takeOrderInsert", "OrderRequestSkuDTO=" + cartId
                + "&addressId=1&isPre=0&userCouponId=0").getString("data");
        // as checkout's pay button starts it
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        bundle.putString("payMode", "WECHATPAY");
        bundle.putInt("payType", 2);
        // setup() drives create, start and resume, so the activity's launch code has run with
        // these extras before the checks below.
        Activity pay = Robolectric.buildActivity(WXPayActivity.class, new Intent().putExtras(bundle)).setup().get();
        TestBackend.idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // Launched with an empty intent, and the test expects it to finish even with nothing to
        // report.
        Activity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(answer.isFinishing());

        // Read straight from the backend, so this half holds apart from the list screen: item 0 of
        // the page must be the new order.
        JSONObject unpaid = TestBackend.call("order", "getOrderPage", "status=10").getJSONObject("data");
        assertEquals(orderNo, unpaid.getJSONArray("items").getJSONObject(0).getString("orderNo"));
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class,
                new Intent().putExtra("title", "待付款")).setup().get();
        TestBackend.idle();
        RecyclerView list = null;
        // Only the xrv list of ObligationFragment is checked; if that fragment is not attached,
        // list stays null and the count check throws NullPointerException instead of failing an
        // assertion.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page instanceof ObligationFragment) list = page.getView().findViewById(R.id.xrv);
        }
        // newest first, after the refresh header
        assertEquals(unpaid.getIntValue("count") + 2, list.getAdapter().getItemCount());
        // Position 0 is the refresh header, so adapter position 1 is the newest order. The wrap
        // adapter counts the items plus that header and the load-more footer, which gives count +
        // 2 above when no header views are added.
        TextView sum = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sum);
        assertEquals("24.90", sum.getText().toString());
    }
}
