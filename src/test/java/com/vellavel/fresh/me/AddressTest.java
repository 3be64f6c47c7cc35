/*
 * Exercises the address book in the three ways it is opened, chosen by the extras openBook puts
 * in, and the add and edit form it starts. After each action the backend is idled. The test then
 * reads the list rows or asks the backend directly, so it checks both the screen and what was
 * stored. The list holds two items besides the addresses, the refresh header before row 0 among
 * them, hence the -2 on counts and the +1 in row().
 */
package com.vellavel.fresh.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.me.activity.ReceiverAddressActivity;
import com.vellavel.fresh.me.activity.ShippingAddressActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address book as the me tab, the home header and checkout open it, and the add / edit form.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
    }

    /** From the me tab: the list, a new default, and a delete that asks first. */
    @Test
    public void addressBook() throws Exception {
        ReceiverAddressActivity book = openBook("tag", false, false);
        assertEquals(2, rows(book).getAdapter().getItemCount() - 2);
        assertEquals("王先生 13800138000", text(row(book, 0), R.id.tv_name));
        assertEquals("北京市 北京市 朝阳区 望京街 望京SOHO T1座1201", text(row(book, 0), R.id.tv_det));
        assertEquals(View.GONE, book.findViewById(R.id.rl_pj).getVisibility());
        // From the me tab the use button is hidden; the checkout case below shows it.
        assertEquals(View.GONE, row(book, 0).findViewById(R.id.tv_user).getVisibility());

        // Ticking row 1 makes it the default, and the default is listed first, so the two rows
        // swap.
        row(book, 1).findViewById(R.id.img_select).performClick();
        TestBackend.idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王女士 13800138001", text(row(book, 0), R.id.tv_name));

        row(book, 1).findViewById(R.id.ll_delete).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此地址?", dialog.getTitleView().getText().toString());
        // Cancelling must not delete, so the backend still has both addresses.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        TestBackend.idle();
        assertEquals(2, addresses().size());
        row(book, 1).findViewById(R.id.ll_delete).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(book).getAdapter().getItemCount() - 2);
        // The address left is id 2, the one made default above.
        assertEquals("2", addresses().getJSONObject(0).getString("id"));

        // the last one gone, the book shows its empty view
        row(book, 0).findViewById(R.id.ll_delete).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.idle();
        assertEquals(0, rows(book).getAdapter().getItemCount() - 2);
        // With no address left, the empty view shows in place of the list.
        assertEquals(View.VISIBLE, book.findViewById(R.id.rl_pj).getVisibility());
    }

    /** From the home header a tap on a row hands its place back; from checkout "使用" makes it the default. */
    @Test
    public void pickAnAddress() throws Exception {
        // isClick true is the home-header mode. Tapping a row finishes the book with result code 1
        // and the place's latitude and longitude.
        ReceiverAddressActivity book = openBook("tag", false, true);
        row(book, 1).performClick();
        assertTrue(book.isFinishing());
        assertEquals(1, shadowOf(book).getResultCode());
        Intent picked = shadowOf(book).getResultIntent();
        assertEquals(39.9833, picked.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.316, picked.getDoubleExtra("longitude", 0), 1e-9);

        // The checkout mode, keyed by isTrue.
        book = openBook("isTrue", true, false);
        View use = row(book, 1).findViewById(R.id.tv_user);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        assertTrue(book.isFinishing());
        // The book finishes at once, and the default change reaches the backend only after idling,
        // leaving address 2 as the default.
        TestBackend.idle();
        assertEquals("2", TestBackend.call("address", "getDefAddress", "").getJSONObject("data").getString("id"));
    }

    /** Edit from the book: the form is filled from the backend, the default option is ticked, the save is sent. */
    @Test
    public void editAnAddress() throws Exception {
        ReceiverAddressActivity book = openBook("tag", false, false);
        row(book, 1).findViewById(R.id.ll_amend).performClick();
        ShippingAddressActivity form = Robolectric.buildActivity(ShippingAddressActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        assertEquals("王女士", text(form, R.id.et_name));
        assertEquals("13800138001", text(form, R.id.et_del));
        assertEquals("中关村大厦", text(form, R.id.tv_dz));
        assertEquals("8层806", text(form, R.id.et_det));
        CheckBox option = form.findViewById(R.id.cbx);
        // Address 2 is not the default in this test, so the option starts unticked.
        assertFalse(option.isChecked());

        ((EditText) form.findViewById(R.id.et_name)).setText("李女士");
        click(form, R.id.cbx);
        assertTrue(option.isChecked());
        // click idles only the main looper, so the save's backend call needs TestBackend.idle()
        // before the toast is read.
        click(form, R.id.btn_save);
        TestBackend.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JSONObject saved = TestBackend.call("address", "getAddressById", "addressId=2").getJSONObject("data");
        assertEquals("李女士", saved.getString("consignee"));
        assertEquals(1, saved.getIntValue("defaultAddress"));
        // Fields not touched in the form, such as the county and latitude of the picked place, are
        // stored unchanged.
        assertEquals("海淀区", saved.getString("county"));
        assertEquals(39.9833, saved.getDoubleValue("latitude"), 1e-9);
    }

    /** The form's own checks, in field order, stop a save before anything is sent; a typed space is dropped. */
    @Test
    public void formChecks() throws Exception {
        ReceiverAddressActivity book = openBook("tag", false, false);
        book.findViewById(R.id.btn_upload).performClick();
        ShippingAddressActivity form = Robolectric.buildActivity(ShippingAddressActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.et_name);
        // The name field drops a typed space, so appending one leaves it empty.
        name.getText().append(" ");
        assertEquals("", name.getText().toString());
        // Each step holds a name, a phone and the expected toast. The first failing field names
        // the toast: an empty name, then a ten-digit phone, then 12800138000, which is also
        // rejected, and finally a valid name and phone with no place picked.
        String[][] steps = {{"", "", "请输入收货人姓名"}, {"王五", "1380013800", "请输入正确的号码~"},
                {"王五", "12800138000", "请输入正确的号码~"}, {"王五", "13900139000", "请点击选择地址"}};
        for (String[] step : steps) {
            name.setText(step[0]);
            ((EditText) form.findViewById(R.id.et_del)).setText(step[1]);
            click(form, R.id.btn_save);
            TestBackend.idle();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
        // No failed save reached the backend, which still has its two addresses.
        assertEquals(2, addresses().size());
    }

    /**
     * Idles just the main looper, for taps whose backend answer, if any, the caller waits for
     * itself.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Puts key as a boolean extra beside isClick. tag false opens the book as the me tab does, or
     * with isClick as the home header does; isTrue true opens it as checkout does.
     */
    private static ReceiverAddressActivity openBook(String key, boolean value, boolean isClick) throws Exception {
        Bundle extras = new Bundle();
        extras.putBoolean(key, value);
        extras.putBoolean("isClick", isClick);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiverAddressActivity.class).putExtras(extras);
        ReceiverAddressActivity book = Robolectric.buildActivity(ReceiverAddressActivity.class, intent).setup().get();
        TestBackend.idle();
        return book;
    }

    private static RecyclerView rows(Activity book) {
        return book.findViewById(R.id.xrv);
    }

    /** Data row i, after the list's refresh header. */
    private static View row(Activity book, int i) {
        // No scroll or layout is done here, so a row is found only if the list has already laid it
        // out.
        return rows(book).findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JSONArray addresses() throws Exception {
        // Reads the stored addresses straight from the backend to check what a screen action saved
        // or deleted.
        return TestBackend.call("address", "getAllAddress", "").getJSONArray("data");
    }
}
