/*
 * Runs the login screens under Robolectric against TestBackend in three cases: a phone number with
 * an SMS code, a WeChat login for a known user, and a new WeChat user sent on to bind a phone.
 * enterPhone fills in the number and builds the code screen from the intent the first screen
 * started, and typeCode then enters codes. After each step that waits on the backend the test
 * calls TestBackend.idle before it asserts. A login is checked three ways: the UserManager
 * session, the accessToken common header in OkGo, and the JPush alias set to the user id.
 */
package com.vellavel.fresh.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.BindingPhoneActivity;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.PhoneCodeActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by phone and SMS code, by WeChat, and a new WeChat user binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept from start() so a test can read the last SMS code the server issued for a number.
     */
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestBackend.start();
        // READ_PHONE_STATE is granted before any screen is built, so each test starts with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // The WeChat identity is a JVM-wide system property, so clearing it keeps one test's
        // identity out of the next test.
        System.clearProperty("fresh.wechat.identity");
    }

    @Test
    public void phoneLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneCodeActivity codeScreen = enterPhone(login, TestBackend.PHONE, PhoneCodeActivity.class);
        assertEquals("验证码已发送至+" + TestBackend.PHONE, text(codeScreen, R.id.tv_phone));
        String code = server.lastCode(TestBackend.PHONE);
        assertNotNull(code);

        // A code that always differs from the real one: if the server issued 000000 the test types
        // 111111, otherwise it types 000000.
        typeCode(codeScreen, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(codeScreen.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        // The same screen, now with the issued code: the earlier wrong attempt must not block a
        // later right one.
        typeCode(codeScreen, code);
        assertTrue(codeScreen.isFinishing());
        UserManager user = UserManager.getInstance();
        assertTrue(user.isLogin());
        assertEquals(1001, user.getId());
        assertEquals(TestBackend.PHONE, user.getPhone());
        // The session's token must be in OkGo's common headers, so every later request goes out as
        // this user.
        assertEquals(user.getAccessToken(), OkGo.getInstance().getCommonHeaders().headersMap.get("accessToken"));
        assertEquals("1001", JPushInterface.getStoredAlias(app));
        // The profile is asked of the backend itself, relying on the token now set in the common
        // headers.
        assertEquals("鲜果小王", TestBackend.call("user", "getUserInfoByToken", "").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void wechatLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // click idles the main looper, without which the later tap on the same button below would
        // be ignored.
        click(login, R.id.tv_we_chat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWechat();
        // The identity is a query string of openid, unionid, name and iconurl; this openid leads
        // to user 1001, so the login screen finishes at once.
        System.setProperty("fresh.wechat.identity", "openid=wx-open-1001&unionid=u1&name=Wang&iconurl=");
        login.findViewById(R.id.tv_we_chat).performClick();
        TestBackend.idle();
        assertTrue(login.isFinishing());
        UserManager user = UserManager.getInstance();
        assertTrue(user.isLogin());
        assertEquals("鲜果小王", user.getNickname());
        assertEquals(1, user.getIsChief());
        assertEquals(user.getAccessToken(), OkGo.getInstance().getCommonHeaders().headersMap.get("accessToken"));
        assertEquals("1001", JPushInterface.getStoredAlias(app));
    }

    @Test
    public void newWechatUserBindsPhone() throws Exception {
        installWechat();
        System.setProperty("fresh.wechat.identity", "openid=wx-open-new&unionid=u9&name=%E5%B0%8F%E6%96%B0&iconurl=");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_we_chat).performClick();
        TestBackend.idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The openId travels to the binding screen as an extra, and no session exists until the
        // phone is bound.
        assertEquals("wx-open-new", next.getStringExtra("openId"));
        assertFalse(UserManager.getInstance().isLogin());

        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class, next).setup().get();
        PhoneCodeActivity codeScreen = enterPhone(binding, "13600136000", PhoneCodeActivity.class);
        // Binding ends like a phone login: the code screen finishes and the nickname comes from
        // the name given in the identity.
        typeCode(codeScreen, server.lastCode("13600136000"));
        assertTrue(codeScreen.isFinishing());
        assertEquals("小新", UserManager.getInstance().getNickname());
        assertEquals("wx-open-new", TestBackend.call("user", "getUserInfoByToken", "")
                .getJSONObject("data").getString("androidOpenId"));
    }

    /** The code checks the number before anything is sent: a wrong one stays on the screen. */
    @Test
    public void badPhoneNumberIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each input is refused: empty, ten digits, eleven digits with 2 as the second digit, and
        // twelve digits.
        for (String phone : new String[]{"", "1380013800", "12800138000", "138001380001"}) {
            ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
            click(login, R.id.btn_gain);
            assertEquals("请输入正确的号码~", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
        }
    }

    /** The countdown starts when the code screen opens and gives the button back at its end. */
    @Test
    public void verifyCodeCountdown() throws Exception {
        Intent intent = new Intent(app, PhoneCodeActivity.class).putExtra("phone", TestBackend.PHONE).putExtra("type", "ph");
        PhoneCodeActivity codeScreen = Robolectric.buildActivity(PhoneCodeActivity.class, intent).setup().get();
        TestBackend.idle();
        // After setup and one idle the countdown already shows 59, not 60.
        assertEquals("59秒后重新获取验证码", text(codeScreen, R.id.tv_time));
        // past the last second the text asks for a new code and the count is full again
        Field seconds = PhoneCodeActivity.class.getDeclaredField("countSeconds");
        seconds.setAccessible(true);
        // countSeconds is forced to 0 so the countdown ends on its next tick instead of about a
        // minute later.
        seconds.setInt(codeScreen, 0);
        // At most six idles, stopping once the text no longer holds the seconds character, so a
        // stuck countdown fails the assertion instead of looping forever.
        for (int i = 0; i < 6 && text(codeScreen, R.id.tv_time).contains("秒"); i++) TestBackend.idle();
        assertEquals("获取验证码", text(codeScreen, R.id.tv_time));
        assertEquals(60, seconds.getInt(codeScreen));
    }

    /**
     * Types the number and taps the send button, which must finish the screen; it then builds
     * class next from the started intent and idles so the new screen's first requests are
     * answered.
     */
    private <T extends Activity> T enterPhone(Activity screen, String phone, Class<T> next) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        screen.findViewById(R.id.btn_gain).performClick();
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        T started = Robolectric.buildActivity(next, intent).setup().get();
        TestBackend.idle();
        return started;
    }

    private static void typeCode(Activity codeScreen, String code) throws Exception {
        // Each EditText child of the code view gets the whole code; the view's other children are
        // left as they are.
        ViewGroup pcv = codeScreen.findViewById(R.id.pcv);
        for (int i = 0; i < pcv.getChildCount(); i++) {
            View child = pcv.getChildAt(i);
            if (child instanceof EditText) ((EditText) child).setText(code);
        }
        TestBackend.idle();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Registers a package under the WeChat package name with the shadow package manager, which
     * turns the install-WeChat toast into a real login attempt.
     */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }
}
