/*
 * Drives the profile screen in Robolectric against TestBackend. Each test logs a phone in, builds
 * PersonalDetailsActivity through openProfile and taps views through click. It then checks the
 * views, the toasts, the intents the screen started, and what the backend's getUserInfoByToken
 * reports afterwards. The avatar tests hand the activity a result for the intent its photo dialog
 * started. The WeChat test sets the fresh.wechat.identity system property, which tearDown clears.
 * The profile field is replaced by every openProfile, so the helpers always act on the latest
 * screen.
 */
package com.vellavel.fresh.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.NicknameActivity;
import com.vellavel.fresh.me.activity.PersonalDetailsActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen (PersonalDetailsActivity): avatar from the gallery or the camera, WeChat binding,
 * logout, and the nickname screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Its cache directory holds the picked and camera files, and its shadow grants permissions and
     * installs packages.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private PersonalDetailsActivity profile;

    @Before
    public void setUp() {
        // Runs before each test, since every login, screen load and helper below talks to this
        // backend.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Removes the identity set by bindWechat, so it cannot reach a later test that goes
        // through the binding path.
        System.clearProperty("fresh.wechat.identity");
    }

    @Test
    public void avatarFromGalleryAndCamera() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        openProfile();
        assertEquals("鲜果小王", text(R.id.tv_nickname));
        assertEquals(TestBackend.PHONE, text(R.id.tv_mobile));
        assertEquals("已绑定", text(R.id.tv_chained));
        // The avatar URL as the backend holds it before any change, so the test can show that each
        // upload replaced it.
        String before = avatarUrl();

        File picked = new File(app.getCacheDir(), "picked.png");
        // Three bytes give a real file behind the Uri handed back as the gallery result.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Intent gallery = choose(R.id.tv_photo_album);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The toast and the new URL are checked only after both idles. The URL is read back from
        // the backend, not from the screen.
        TestBackend.idle();
        TestBackend.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String fromGallery = avatarUrl();
        assertNotEquals(before, fromGallery);
        assertTrue(fromGallery.endsWith("picked.png"));

        // The camera row is used only after these permissions are granted to the application.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent camera = choose(R.id.photograph);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture intent names its output Uri, and the test plays the camera by writing bytes
        // under the cache's camera folder with that Uri's last segment as the file name.
        Files.write(new File(app.getCacheDir(), "camera/" + output.getLastPathSegment()).toPath(), new byte[]{4, 5, 6});
        // The camera result carries no data Intent, so the activity has to find the photo at the
        // output it chose itself.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.idle();
        TestBackend.idle();
        assertNotEquals(fromGallery, avatarUrl());
        assertTrue(avatarUrl().endsWith(output.getLastPathSegment()));
    }

    @Test
    public void bindWechat() throws Exception {
        // This phone's account has no WeChat bound, so the row offers binding rather than showing
        // it as bound.
        TestBackend.login("13700137001");
        openProfile();
        assertEquals("绑定微信号", text(R.id.tv_chained));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm is installed in the shadow package manager before the tap
        // on the bind row.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // a WeChat that another account holds is turned down
        System.setProperty("fresh.wechat.identity", "openid=wx-open-1002&unionid=u2&name=Li&iconurl=");
        click(R.id.tv_chained);
        TestBackend.idle();
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        // The second identity uses an openid that the backend accepts. The backend's user info
        // then carries it as androidOpenId.
        System.setProperty("fresh.wechat.identity", "openid=wx-open-77&unionid=u77&name=Chen&iconurl=");
        click(R.id.tv_chained);
        TestBackend.idle();
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-open-77", TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data").getString("androidOpenId"));

        // A fresh screen reads the binding back, and a tap on a bound row only gives a toast.
        openProfile();
        assertEquals("已绑定", text(R.id.tv_chained));
        click(R.id.tv_chained);
        assertEquals("已绑定微信,无须重复绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logout() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        openProfile();
        // On this screen btn_upload is the logout button: it starts LoginActivity and finishes the
        // profile.
        click(R.id.btn_upload);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // Logout also has to empty OkGo's common headers, so no later request carries the old
        // session.
        assertTrue(OkGo.getInstance().getCommonHeaders().headersMap.isEmpty());
    }

    @Test
    public void editNickname() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        openProfile();
        click(R.id.tv_nickname);
        // The intent the nickname row started is used to build a real NicknameActivity, so the
        // field arrives filled with the current name.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
        EditText field = nickname.findViewById(R.id.et_nickname);
        assertEquals("鲜果小王", field.getText().toString());

        // An empty name is refused on the device. No idle is needed, and the screen stays open.
        field.setText("");
        nickname.findViewById(R.id.btn_upload).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());

        field.setText("果果");
        nickname.findViewById(R.id.btn_upload).performClick();
        TestBackend.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(nickname.isFinishing());
        // A new profile screen loads the saved name back from the backend.
        openProfile();
        assertEquals("果果", text(R.id.tv_nickname));
    }

    /**
     * Builds a new activity each time and idles the backend, so the profile it loads has filled
     * the views before any check.
     */
    private void openProfile() throws InterruptedException {
        profile = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        TestBackend.idle();
    }

    /** Opens the photo dialog, picks one of its rows and gives the activity that row started for a result. */
    private Intent choose(int row) {
        // Tapping the avatar row opens the photo dialog. Choosing a row must close it before the
        // activity is started for a result.
        click(R.id.ll_head);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(row).performClick();
        assertFalse(dialog.isShowing());
        // Taking the started intent lets the caller pass it to receiveResult, which pairs the
        // result with that request.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        return started.intent;
    }

    /**
     * Reads the avatar from the backend's current user info, not from the screen.
     */
    private String avatarUrl() throws Exception {
        return TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data").getString("avatarUrl");
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private void click(int id) {
        profile.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
