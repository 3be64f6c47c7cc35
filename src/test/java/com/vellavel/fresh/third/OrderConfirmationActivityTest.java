/*
 * Tests the checkout screen, which is started with a Bundle shaped like the one the cart's settle
 * button sends. checkout() turns cart rows from TestBackend into that Bundle and waits for the
 * screen to load. The first test changes the address, the note and the coupon through their own
 * screens, feeding each one's result back, then submits and compares the placed order. The other
 * tests cover coupon minimums and the delivery time shown for next-day orders.
 */
package com.vellavel.fresh.third;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.third.activity.NotesActivity;
import com.vellavel.fresh.third.activity.OrderConfirmationActivity;
import com.vellavel.fresh.third.activity.SelectCouponsActivity;
import com.vellavel.fresh.wxapi.WXPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout: address, note, coupon, totals, and the order handed on to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationActivityTest {

    /**
     * Every test logs in first, because checkout() reads the logged-in account's cart.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    /** Starts checkout as the cart's settle button does, for these rows of a tab (same day: 0 赣南脐橙, 1 黄心土豆 x2; next day: 0 榴莲). */
    private static ActivityController<OrderConfirmationActivity> checkout(int ispre, String totalPrice, double sem, int... rows) throws Exception {
        // The cart rows for the given tab, in server order; rows picks them by index.
        JSONArray cart = TestBackend.call("cart", "getCartListInsert", "isPre=" + ispre).getJSONObject("data").getJSONArray("cartList");
        StringBuilder ids = new StringBuilder();
        // Joins the chosen cart ids with commas and no trailing comma: rows 0 and 1 give
        // "idA,idB".
        for (int row : rows) ids.append(ids.length() == 0 ? "" : ",").append(cart.getJSONObject(row).getString("id"));
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids.toString());
        bundle.putInt("ispre", ispre);
        bundle.putString("totalPrice", totalPrice);
        // sem is the freight passed in by the caller, and the screen adds it to the total: 5.98
        // with a sem of 5 shows 10.98.
        bundle.putDouble("sem", sem);
        Intent intent = new Intent().putExtras(bundle);
        ActivityController<OrderConfirmationActivity> controller = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup();
        TestBackend.idle();
        return controller;
    }

    @Test
    public void picksAddressNoteAndCouponThenSubmits() throws Exception {
        // The first same-day row is 赣南脐橙; setting it to 2 makes the total 19.90×2 + 2.99×2 =
        // 45.78.
        String orange = TestBackend.call("cart", "getCartListInsert", "isPre=0").getJSONObject("data")
                .getJSONArray("cartList").getJSONObject(0).getString("id");
        TestBackend.call("cart", "updateCartItemNum", "num=2&cartId=" + orange);
        // The freight is 0 here, because 45.78 is above the 39 threshold.
        ActivityController<OrderConfirmationActivity> controller = checkout(0, "45.78", 0, 0, 1);
        OrderConfirmationActivity order = controller.get();
        assertEquals("王先生", text(order, R.id.tv_name));
        assertEquals("北京市 北京市 朝阳区 望京街 望京SOHO T1座1201", text(order, R.id.tv_address));
        // the best coupon is proposed: 满30减5元 off 45.78, freight free above 39
        assertEquals("满30减5元", text(order, R.id.tv_coupon));
        assertEquals("-¥ 5.00", text(order, R.id.tv_value));
        assertEquals("40.78", text(order, R.id.tv_moneys));

        order.findViewById(R.id.ll_adress).performClick();
        Activity addresses = Robolectric.buildActivity(ReceiverAddressActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        RecyclerView list = addresses.findViewById(R.id.xrv);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_user).performClick();
        TestBackend.idle();
        // The new consignee only shows after a pause and resume, so the address pick reaches this
        // screen through the lifecycle rather than an activity result.
        controller.pause().resume();
        TestBackend.idle();
        assertEquals("王女士", text(order, R.id.tv_name));

        order.findViewById(R.id.ll_remark).performClick();
        Intent notesIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, notesIntent).setup().get();
        // tv_1 fills in a preset note and rl_right confirms it; the text asserted below is that
        // preset.
        notes.findViewById(R.id.tv_1).performClick();
        notes.findViewById(R.id.rl_right).performClick();
        shadowOf(order).receiveResult(notesIntent, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertEquals("请不要敲门，到了后打电话。", text(order, R.id.tv_remark));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap a frame
        order.findViewById(R.id.ll_coupon).performClick();
        Intent couponIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        SelectCouponsActivity coupons = Robolectric.buildActivity(SelectCouponsActivity.class, couponIntent).setup().get();
        TestBackend.idle();
        RecyclerView couponList = coupons.findViewById(R.id.xrv);
        // 满59减10元 asks more than 45.78; 满30减5元 qualifies
        couponList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user).performClick();
        assertEquals("很抱歉!不满足使用条件.", ShadowToast.getTextOfLatestToast());
        // Position 2 is 满30减5元; with it chosen the coupon screen sets its result.
        couponList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_user).performClick();
        shadowOf(order).receiveResult(couponIntent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        TestBackend.idle();
        // The picked coupon is shown as "-¥ 5" while the proposed one was "-¥ 5.00", and both
        // formats are fixed here.
        assertEquals("-¥ 5", text(order, R.id.tv_value));
        assertEquals("40.78", text(order, R.id.tv_moneys));

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.img_up).performClick();
        TestBackend.idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // Paying starts WXPayActivity and finishes checkout, so the back button can't return to an
        // order that was already placed.
        pay.findViewById(R.id.btn_pay).performClick();
        Intent wxPay = shadowOf(order).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), wxPay.getComponent().getClassName());
        assertTrue(order.isFinishing());
        // The most recent order with status 10 is taken to be the one just placed.
        JSONObject placed = TestBackend.call("order", "getOrderPage", "status=10").getJSONObject("data")
                .getJSONArray("items").getJSONObject(0);
        assertEquals(placed.getString("orderNo"), wxPay.getExtras().getString("orderId"));
        assertEquals("王女士", placed.getString("consignee"));
        assertEquals("请不要敲门，到了后打电话。", placed.getString("mono"));
        // actualPrice is in hundredths: 40.78 is stored as 4078.
        assertEquals(4078, placed.getIntValue("actualPrice"));
    }

    @Test
    public void couponsApplyFromTheirMinimum() throws Exception {
        // 黄心土豆 alone (5.98) reaches no coupon: nothing off, freight added
        OrderConfirmationActivity order = checkout(0, "5.98", 5, 1).get();
        assertEquals("暂无可用优惠券", text(order, R.id.tv_coupon));
        assertEquals("¥ 0.00", text(order, R.id.tv_value));
        assertEquals("10.98", text(order, R.id.tv_moneys));

        // a total exactly at a coupon's minimum may use it
        Intent intent = new Intent().putExtra("totalPrice", "59");
        SelectCouponsActivity coupons = Robolectric.buildActivity(SelectCouponsActivity.class, intent).setup().get();
        TestBackend.idle();
        RecyclerView list = coupons.findViewById(R.id.xrv);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user).performClick();
        // The coupon screen uses result code 2 for a chosen coupon. The discount comes back as a
        // string, and ucId as an int.
        assertEquals(2, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals(2, chosen.getIntExtra("ucId", 0));
        assertEquals("10", chosen.getStringExtra("discount"));
        assertEquals("满59减10元", chosen.getStringExtra("title"));
    }

    @Test
    public void nextDayOrderSubmittedAsShown() throws Exception {
        // Row 0 of the next-day tab is the 榴莲.
        OrderConfirmationActivity order = checkout(1, "99.00", 0, 0).get();
        order.findViewById(R.id.img_up).performClick();
        TestBackend.idle();
        // The predictTime saved on the order must equal the tv_select_time shown at checkout.
        assertEquals(text(order, R.id.tv_select_time), TestBackend.call("order", "getOrderPage", "status=10").getJSONObject("data")
                .getJSONArray("items").getJSONObject(0).getString("predictTime"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
