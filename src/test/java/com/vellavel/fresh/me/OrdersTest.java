/*
 * Runs the order screens under Robolectric for one signed-in user whose ten orders are listed in
 * the class comment. open builds OrdersActivity with a tab title, as the me tab would, and returns
 * that tab's list. row scrolls an item into sight and returns its view, and click taps a button in
 * it and idles the main looper. Expected values come from the backend through page and detail, so
 * most assertions compare the screen with the order data rather than with fixed figures.
 */
package com.vellavel.fresh.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.adapter.SlidingPageAdapter;
import com.vellavel.fresh.me.activity.OrderDetailActivity;
import com.vellavel.fresh.me.activity.OrdersActivity;
import com.vellavel.fresh.me.activity.ReviewsActivity;
import com.vellavel.fresh.wxapi.WXPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (OrdersActivity and its five tabs), the order detail and reviewing an order, for the seeded
 * user, whose orders newest first are in the statuses 10, 14, 20, 30, 16, 40, 40, 50, 70, 80.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The row buttons assertRows looks for, named in its output by their resource entry names.
     */
    private static final int[] BUTTONS = {R.id.tv_cancel, R.id.tv_payment, R.id.tv_refund, R.id.tv_contact, R.id.tv_enquiry};
    /**
     * The screen last built by open; intent and pager checks read it, so each test must call open
     * before using it.
     */
    private OrdersActivity orders;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    @Test
    public void ordersPayCancelRefundContactReview() throws Exception {
        JSONArray all = page("");
        RecyclerView list = open("全部订单");
        // Two adapter items are not orders, the refresh header and one after them, so 12 items
        // mean 10 orders; with orders at 1 to 10, scrolling to 11 reaches the end and asks for
        // page 2.
        assertEquals(10, list.getAdapter().getItemCount() - 2);
        // paging: the end of the list asks for page 2, which is empty
        list.scrollToPosition(11);
        TestBackend.idle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        JSONObject unpaid = all.getJSONObject(0);
        click(row(list, 0), R.id.tv_payment);
        Dialog pay = ShadowDialog.getLatestDialog();
        // actualPrice is divided by 100 and shown with two decimals, so 2990 would read 29.90.
        assertEquals(String.format("%.2f", unpaid.getLongValue("actualPrice") / 100.0), text(pay.findViewById(R.id.tv_money)));
        pay.findViewById(R.id.btn_pay).performClick();
        Intent wxPay = shadowOf(orders).getNextStartedActivity();
        assertEquals(WXPayActivity.class.getName(), wxPay.getComponent().getClassName());
        assertEquals(unpaid.getString("orderNo"), wxPay.getStringExtra("orderId"));
        assertEquals(2, wxPay.getIntExtra("payType", 0));

        // The same first row, still unpaid after the payment screen opened, is now cancelled
        // through the confirm dialog.
        click(row(list, 0), R.id.tv_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        TestBackend.idle();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消[及时达]", text(row(list, 0).findViewById(R.id.tv_state)));
        // The backend must hold the cancelled status too, not just the row's text.
        assertEquals("80", detail(unpaid).getString("status"));

        // Row 1 is the order in status 14; its refund moves it to status 70.
        click(row(list, 1), R.id.tv_refund);
        TestBackend.idle();
        assertEquals("退款申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已退款[及时达]", text(row(list, 1).findViewById(R.id.tv_state)));
        assertEquals("70", detail(all.getJSONObject(1)).getString("status"));

        // Row 3 is the order in status 30, whose contact button dials that order's rider.
        click(row(list, 3), R.id.tv_contact);
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + all.getJSONObject(3).getString("riderPhone"), dial.getData().toString());

        // Row 5 is the first order in status 40, the one that can be reviewed.
        click(row(list, 5), R.id.tv_enquiry);
        Intent review = shadowOf(orders).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(all.getJSONObject(5).getString("orderId"), review.getStringExtra("orderId"));
    }

    @Test
    public void orderDetail() throws Exception {
        JSONObject order = page("").getJSONObject(0);
        RecyclerView list = open("全部订单");
        // A tap on the row itself, not on a button, opens the detail with the order's orderId.
        row(list, 0).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(order.getString("orderId"), intent.getStringExtra("orderId"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestBackend.idle();
        assertEquals("待付款", text(detail.findViewById(R.id.tv_status)));
        assertEquals(order.getString("orderNo"), text(detail.findViewById(R.id.tv_order)));
        // The receiver's name is found in the view two parents above the address, not anywhere in
        // the screen.
        assertEquals("王先生", text(((View) detail.findViewById(R.id.tv_site).getParent().getParent()).findViewById(R.id.tv_name)));
        assertEquals("北京市朝阳区望京街望京SOHO T1座1201", text(detail.findViewById(R.id.tv_site)));
        assertEquals("请不要敲门，到了后打电话。", text(detail.findViewById(R.id.tv_info)));
        assertEquals(order.getString("predictTime"), text(detail.findViewById(R.id.tv_time)));
        assertEquals(String.format("¥%.2f", order.getLongValue("actualPrice") / 100.0), text(detail.findViewById(R.id.tv_sum)));
        RecyclerView skus = detail.findViewById(R.id.rv);
        // This list's count is used without subtracting 2, and position 0 is the first SKU.
        assertEquals(2, skus.getAdapter().getItemCount());
        View first = skus.getLayoutManager().findViewByPosition(0);
        assertEquals("红颜草莓 500g", text(first.findViewById(R.id.tv_name)));
        assertEquals("¥29.90", text(first.findViewById(R.id.tv_money)));
        assertEquals("X1", text(first.findViewById(R.id.tv_goods_number)));
    }

    @Test
    public void reviewAnOrder() throws Exception {
        // The newest order in status 40, which is also the first row of the 待评价 tab.
        JSONObject order = page("40").getJSONObject(0);
        RecyclerView list = open("待评价");
        assertEquals(2, list.getAdapter().getItemCount() - 2);
        click(row(list, 0), R.id.tv_enquiry);
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        RecyclerView skus = reviews.findViewById(R.id.xrv);
        assertEquals(2, skus.getAdapter().getItemCount() - 2);
        View sku = row(skus, 0);
        // The fourth star, child index 3, gives the score of 4 that is checked against the saved
        // review below.
        assertEquals("赣南脐橙 2.5kg", text(sku.findViewById(R.id.tv_name)));
        ((ViewGroup) sku.findViewById(R.id.simpleRatingBar)).getChildAt(3).performClick();
        ((EditText) sku.findViewById(R.id.et_pl)).setText("橙子新鲜多汁");
        reviews.findViewById(R.id.rl_right).performClick();
        TestBackend.idle();
        assertTrue(reviews.isFinishing());
        assertEquals("50", detail(order).getString("status"));
        // The first review listed for SPU 202 must be the one just submitted.
        JSONObject review = TestBackend.call("appraise", "getSpuAllAppraise", "spuId=202").getJSONObject("data")
                .getJSONArray("items").getJSONObject(0);
        assertEquals("橙子新鲜多汁", review.getString("content"));
        assertEquals(4, review.getIntValue("score"));

        // back on the list, selecting the tab again reloads it: the order has left it
        ViewPager pager = orders.findViewById(R.id.vp);
        // Leaving tab 3 and selecting it again reloads it: the 2 orders in status 40 become 1 now
        // that one has moved to 50.
        pager.setCurrentItem(0);
        pager.setCurrentItem(3);
        TestBackend.idle();
        assertEquals(1, list.getAdapter().getItemCount() - 2);
    }

    /** Paged to its end, a tab whose view the pager makes again (two tabs away and one back) lists from page 1. */
    @Test
    public void tabMadeAgainListsFromPageOne() throws Exception {
        String[] titles = {"全部订单", "待收货", "退款/售后"};
        // Each pair is the page to jump to and the page to come back to, for example from tab 0 to
        // 2 and back to 1. The opened tab is left two pages away and then one page near, so the
        // pager makes its view again.
        int[][] away = {{2, 1}, {0, 1}, {2, 3}};
        for (int i = 0; i < titles.length; i++) {
            // the orders to be received, refunded, fill the refund tab past a screen
            for (Object order : i == 2 ? page("14,16,20,30") : new JSONArray()) {
                // Runs only on the third pass; the other passes loop over an empty array.
                TestBackend.call("order", "refund", "orderNo=" + ((JSONObject) order).getString("orderNo"));
            }
            RecyclerView list = open(titles[i]);
            int rows = list.getAdapter().getItemCount();
            // Earlier toasts are cleared so the one asserted comes from this scroll.
            ShadowToast.reset();
            list.scrollToPosition(rows - 1);
            TestBackend.idle();
            assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
            ViewPager pager = orders.findViewById(R.id.vp);
            pager.setCurrentItem(away[i][0], false);
            pager.setCurrentItem(away[i][1], false);
            TestBackend.idle();
            // The count must equal the one taken before paging, so the remade list holds page 1
            // again.
            assertEquals(rows, list.getAdapter().getItemCount());
        }
    }

    /** A pull-down or load-more that fails on the network ends its spinner: the next one asks again, for the same page. */
    @Test
    public void loadsAgainAfterANetworkFailure() throws Exception {
        for (String title : new String[]{"全部订单", "待收货", "待评价", "退款/售后"}) {
            XRecyclerView list = (XRecyclerView) open(title);
            TestBackend.network(false);
            // Counted before the two refreshes; two more toasts mean the second refresh still
            // asked, instead of being swallowed by a spinner left running.
            int toasts = ShadowToast.shownToastCount();
            list.refresh();
            TestBackend.idle();
            list.refresh();
            TestBackend.idle();
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            TestBackend.network(true);
        }
        // an eleventh order makes a page 2
        String cartId = TestBackend.call("cart", "getCartListInsert", "isPre=0").getJSONObject("data")
                .getJSONArray("cartList").getJSONObject(0).getString("id");
        // Ordering the first cart line makes eleven orders, so with a page size of 10 page 2 holds
        // one order.
        TestBackend.call("order", "takeOrderInsert", "OrderRequestSkuDTO=" + cartId + "&addressId=1&isPre=0&userCouponId=0");
        RecyclerView list = open("全部订单");
        TestBackend.network(false);
        // This load-more fails; the next one, with the network back, must ask for page 2 again.
        list.scrollToPosition(11);
        TestBackend.idle();
        TestBackend.network(true);
        list.scrollToPosition(11);
        TestBackend.idle();
        // Eleven orders: page 2 arrived exactly once, neither skipped nor added twice.
        assertEquals(11, list.getAdapter().getItemCount() - 2);
    }

    /** Each status's label, delivery kind and row buttons, in the all-orders tab and in the tabs of their own. */
    @Test
    public void statusTextsAndButtons() throws Exception {
        assertRows(open("全部订单"), "待付款[及时达] tv_cancel tv_payment", "备货中[及时达] tv_refund", "备货中[及时达] tv_refund",
                "派送中[及时达] tv_contact", "备货中[次日达] tv_refund", "待评价[及时达] tv_enquiry", "待评价[次日达] tv_enquiry",
                "已完成[及时达]", "已退款[及时达]", "已取消[及时达]");
        // The first row, the unpaid order, counts two items, the same two SKUs the detail test
        // sees for that order.
        assertEquals("共2件", text(row(open("全部订单"), 0).findViewById(R.id.sp_numble)));
        assertRows(open("待付款"), "待付款[及时达] tv_cancel tv_payment");
        // to be received: a refund button while being prepared, the rider's number once on the way
        assertRows(open("待收货"), "备货中[及时达] tv_cancel", "备货中[及时达] tv_cancel", "派送中[及时达] tv_contact",
                "备货中[次日达] tv_cancel");
        assertRows(open("待评价"), "待评价[及时达] tv_enquiry", "待评价[次日达] tv_enquiry");
        assertRows(open("退款/售后"), "已退款[及时达]");
    }

    /** Each row as the user sees it: its status text and the buttons shown. */
    private static void assertRows(RecyclerView list, String... rows) {
        // One expected string per order, in list order; the count check first makes sure there are
        // no extra rows.
        assertEquals(rows.length, list.getAdapter().getItemCount() - 2);
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            // The string built is the state text followed by each shown button's entry name, for
            // example "待付款[及时达] tv_cancel tv_payment".
            StringBuilder seen = new StringBuilder(text(row.findViewById(R.id.tv_state)));
            View buttons = row.findViewById(R.id.ll_all);
            for (int id : BUTTONS) {
                View button = row.findViewById(id);
                // A button counts only if the row has it, it is visible, and its ll_all container,
                // when the row has one, is visible too.
                if (button != null && button.getVisibility() == View.VISIBLE && (buttons == null || buttons.getVisibility() == View.VISIBLE)) {
                    seen.append(' ').append(row.getResources().getResourceEntryName(id));
                }
            }
            assertEquals(rows[i], seen.toString());
        }
    }

    /** Opens the orders screen as the me tab does and gives the list of the tab it shows. */
    private RecyclerView open(String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class).putExtra("title", title);
        orders = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        TestBackend.idle();
        ViewPager pager = orders.findViewById(R.id.vp);
        // The list comes from the fragment the pager shows as its current item, which open takes
        // to be the tab named by the title.
        View page = ((SlidingPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.xrv);
    }

    /** The view of item i (after XRecyclerView's refresh header), scrolled into sight. */
    private static View row(RecyclerView list, int i) {
        // Position i + 1 because position 0 is the refresh header; the looper runs so the view
        // holder is laid out before it is asked for.
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static void click(View row, int button) {
        row.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JSONArray page(String status) throws Exception {
        // The first ten orders for the status filter, where empty means all and a comma list such
        // as 14,16,20,30 takes several statuses.
        return TestBackend.call("order", "getOrderPage", "pageNo=1&pageSize=10&status=" + status).getJSONObject("data").getJSONArray("items");
    }

    private static JSONObject detail(JSONObject order) throws Exception {
        return TestBackend.call("order", "getOrderDetail", "orderId=" + order.getString("orderId")).getJSONObject("data");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
