/*
 * Exercises the team-leader centre and the team-leader application against the BackendServer
 * returned by TestBackend.start. The server is kept so that submit can read the last code sent.
 * captainCentre walks from CaptainActivity through the reward records, invitees, a withdrawal, the
 * withdrawal records and the invite page. open, row, count and line read the XRecyclerView lists
 * those screens share. applyAsTeamLeader goes from MainActivity's me tab to TeamActivity, uploads
 * both ID images through choosePhoto, and submits through submit. info reads the account as the
 * backend holds it, to check what the screens changed.
 */
package com.vellavel.fresh.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.CaptainActivity;
import com.vellavel.fresh.me.activity.DepositActivity;
import com.vellavel.fresh.me.activity.FetchActivity;
import com.vellavel.fresh.me.activity.InviterActivity;
import com.vellavel.fresh.me.activity.NoticeActivity_H5;
import com.vellavel.fresh.me.activity.RecordActivity;
import com.vellavel.fresh.me.activity.TeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The team-leader centre (CaptainActivity and the screens it opens) and applying to be a team leader
 * (TeamActivity) from the me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamLeaderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used only by submit, to read the verification code the backend last sent to a phone.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void captainCentre() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        CaptainActivity captain = Robolectric.buildActivity(CaptainActivity.class).setup().get();
        TestBackend.idle();
        // The reward shown here is the amount the withdrawal screen later offers, and afterwards
        // it is zeroed.
        assertEquals("32.00", text(captain.findViewById(R.id.tv_reward)));

        Activity records = open(captain, R.id.tv_yield_record, RecordActivity.class);
        assertEquals("周周 已赚取12.40元", line(row(records, 0)));
        assertEquals("小陈 已赚取8.60元", line(row(records, 1)));
        // a load-more that fails on the network ends; the next scroll to the end asks again
        RecyclerView list = records.findViewById(R.id.xrv);
        // With the network off, a scroll past the last row starts a load-more that fails. Turning
        // the network back on does not retry by itself.
        TestBackend.network(false);
        list.scrollToPosition(count(records) + 1);
        TestBackend.idle();
        TestBackend.network(true);
        // Scrolling back to the top and then past the end again asks for the next page. That page
        // is empty, so the list reports that there is no more data.
        list.scrollToPosition(0);
        list.scrollToPosition(count(records) + 1);
        TestBackend.idle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        Activity invitees = open(captain, R.id.ll_invite, InviterActivity.class);
        // Three invitees, as count leaves out the header and footer rows.
        assertEquals(3, count(invitees));
        assertEquals("阿杰", text(row(invitees, 0).findViewById(R.id.tv_name)));
        assertEquals("13700137003", text(row(invitees, 0).findViewById(R.id.tv_phone)));

        FetchActivity fetch = open(captain, R.id.ll_cash, FetchActivity.class);
        // The amount field starts at the whole reward. Confirming it submits 32.00, finishes the
        // screen and sets the backend's reward to 0.00.
        assertEquals("32.00", text(fetch.findViewById(R.id.et_number)));
        fetch.findViewById(R.id.bt_ok).performClick();
        TestBackend.idle();
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(fetch.isFinishing());
        assertEquals("0.00", info().getString("reward"));
        Activity deposits = open(captain, R.id.ll_record, DepositActivity.class);
        // The new 32.00 request comes first, ahead of three older records in their review states.
        assertEquals(4, count(deposits));
        assertEquals("提现32.00元 待审核", line(row(deposits, 0)));
        assertEquals("提现10.00元 待审核", line(row(deposits, 1)));
        assertEquals("提现15.00元 审核失败", line(row(deposits, 2)));
        assertEquals("提现20.00元 审核通过", line(row(deposits, 3)));

        NoticeActivity_H5 notice = open(captain, R.id.img_gif, NoticeActivity_H5.class);
        WebView web = webView(notice.findViewById(R.id.web));
        // The invite page URL carries the current access token and the user id 1001 as query
        // parameters.
        assertEquals("https://m.grocer.example/invitePage/?token=" + UserManager.getInstance().getAccessToken() + "&userId=1001",
                shadowOf(web).getLastLoadedUrl());
        // The page gets a JavaScript bridge registered under the name android.
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }

    /** A turned-down applicant (isChief 2) applies again from the me tab; the tile then says it is under review. */
    @Test
    public void applyAsTeamLeader() throws Exception {
        // Per the doc comment, this phone's account was turned down before (isChief 2), so the
        // tile still opens the form.
        TestBackend.login("13600136006");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.idle();
        // ll_fourth switches to the me tab. Its MeFragment is looked up by tag only after the idle
        // has let it load.
        main.get().findViewById(R.id.ll_fourth).performClick();
        TestBackend.idle();
        View tab = main.get().getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        // Earlier started intents are dropped, so the next one read is the one the tile starts.
        shadowOf(main.get()).clearNextStartedActivities();
        tab.findViewById(R.id.tv_colonel).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The tile passes the phone on, and the code dialog shows it later.
        assertEquals("13600136006", intent.getStringExtra("phone"));
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();

        type(team, R.id.et_name, "赵大海");
        type(team, R.id.et_id, "11010519800101123X");
        type(team, R.id.et_address, "北京市朝阳区望京街");
        type(team, R.id.et_profession, "社区店主");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the ID card's images are uploaded at once: the back from the gallery; the front, turned down (an
        // empty file), stops the submit, then comes from the camera
        File back = new File(app.getCacheDir(), "back.png");
        Files.write(back.toPath(), new byte[]{4, 5, 6});
        // choosePhoto gives the gallery intent that the back slot started, and the back image is
        // returned as its result.
        shadowOf(team).receiveResult(choosePhoto(team, R.id.riv_verso, R.id.tv_photo_album), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(back)));
        TestBackend.idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        File empty = new File(app.getCacheDir(), "empty.png");
        // A zero-byte file, which the upload refuses with a toast.
        Files.write(empty.toPath(), new byte[0]);
        shadowOf(team).receiveResult(choosePhoto(team, R.id.riv_front, R.id.tv_photo_album), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(empty)));
        TestBackend.idle();
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast());
        // The front slot stays unset after the refused upload, so submit stops with a toast asking
        // for the front image.
        submit(team);
        assertEquals("请选择身份证正面图片", ShadowToast.getTextOfLatestToast());
        Intent camera = choosePhoto(team, R.id.riv_front, R.id.photograph);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // As on the profile screen, the camera photo is written at the output Uri's last segment
        // under the cache's camera folder.
        Files.write(new File(app.getCacheDir(), "camera/" + output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(team).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        submit(team);
        // With the right code, the success dialog shows. The backend already holds isChief 0
        // before the dialog is closed.
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok.isShowing());
        JSONObject applied = info();
        assertEquals("0", applied.getString("isChief"));
        ok.findViewById(R.id.img_finish).performClick();
        assertTrue(team.isFinishing());

        // Pausing and resuming the main activity makes the me tab read the account again. The tile
        // then gives the under-review toast instead of opening the form.
        main.pause().resume();
        TestBackend.idle();
        tab.findViewById(R.id.tv_colonel).performClick();
        assertEquals("团长正在审核中,请耐心等待!", ShadowToast.getTextOfLatestToast());
    }

    /** Taps submit: the code dialog, its countdown one step a second from the send, and the code typed in. */
    private void submit(TeamActivity team) throws InterruptedException {
        // The send time is taken before the tap, so the elapsed seconds below are never
        // understated.
        long sent = System.currentTimeMillis();
        team.findViewById(R.id.btn_upload).performClick();
        TestBackend.idle();
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("已发送验证码至13600136006", text(code.findViewById(R.id.tv_phone)));
        String countdown = text(code.findViewById(R.id.tv_time));
        // All non-digits are stripped from the countdown text. For example, 58 left gives 60 - 58
        // = 2, which passes once at least one second has gone by, since 1 + 1 = 2.
        assertTrue(countdown, 60 - Integer.parseInt(countdown.replaceAll("\\D", "")) <= (System.currentTimeMillis() - sent) / 1000 + 1);
        ViewGroup pcv = code.findViewById(R.id.pcv);
        // Each EditText child of the code view gets the whole code the server last sent to this
        // phone. Other children are skipped.
        for (int i = 0; i < pcv.getChildCount(); i++) {
            if (pcv.getChildAt(i) instanceof EditText) ((EditText) pcv.getChildAt(i)).setText(server.lastCode("13600136006"));
        }
        // Lets the code check with the backend finish before the caller looks for the result.
        TestBackend.idle();
    }

    /** Taps a photo slot, then a row of the sheet it opens; gives what that row started for a result. */
    private static Intent choosePhoto(TeamActivity team, int slot, int choice) {
        team.findViewById(slot).performClick();
        // Lets the sheet show, so getLatestDialog returns it rather than an older dialog.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(team).getNextStartedActivityForResult().intent;
    }

    /**
     * Typed by the screen class, so callers such as the withdrawal step get a FetchActivity back
     * without a cast.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws InterruptedException {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Idles the backend so the new screen's first load has arrived before its lists or fields
        // are read.
        TestBackend.idle();
        return started;
    }

    private static int count(Activity screen) {
        // Subtracts the XRecyclerView refresh header and load-more footer. For example, 5 adapter
        // items gives 3 data rows.
        return ((RecyclerView) screen.findViewById(R.id.xrv)).getAdapter().getItemCount() - 2;
    }

    /** The view of item i (after XRecyclerView's refresh header), scrolled into sight. */
    private static View row(Activity screen, int i) {
        RecyclerView list = screen.findViewById(R.id.xrv);
        // Adapter position i + 1 skips the header. The scroll and idle get the row bound first,
        // since findViewHolderForAdapterPosition finds only rows that are laid out.
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** A row's name and amount (or state). */
    private static String line(View row) {
        return text(row.findViewById(R.id.tv_name)) + " " + text(row.findViewById(R.id.tv_sum));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads the logged-in account through the same getUserInfoByToken call the app makes.
     */
    private static JSONObject info() throws Exception {
        return TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
