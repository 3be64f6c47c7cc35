/*
 * Checks that SetActivity's rows start the right screens, and that their web views load the
 * expected pages. Also checks that its logout clears the session everywhere it is kept. open taps
 * a row, checks which activity was started, and builds that activity from the same intent.
 * assertPage finds the WebView inside the web container with find and checks its last loaded URL.
 * It then calls the client's onPageFinished by hand and expects callJS() to have been evaluated.
 */
package com.vellavel.fresh.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.DeliveryTimeActivity_H5;
import com.vellavel.fresh.me.activity.InRegardActivity;
import com.vellavel.fresh.me.activity.LoginActivity;
import com.vellavel.fresh.me.activity.PrivacyPolicyActivity;
import com.vellavel.fresh.me.activity.ProtocolActivity;
import com.vellavel.fresh.me.activity.SetActivity;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (SetActivity) with the legal pages and logout, and the delivery-time page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void legalPagesAndDeliveryTime() {
        // These pages are opened without any login.
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertPage(open(settings, R.id.ll_user_agreement, ProtocolActivity.class), "http://m.grocer.example/userMes/");
        assertPage(open(settings, R.id.ll_privacy_policy, PrivacyPolicyActivity.class), "http://m.grocer.example/Privacy/");
        // The about screen is checked by its title only, not through assertPage.
        Activity about = open(settings, R.id.ll_regard, InRegardActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        // The delivery-time page is built directly rather than opened from a settings row.
        assertPage(Robolectric.buildActivity(DeliveryTimeActivity_H5.class).setup().get(), "http://m.freshshop.example/riderTime/");
    }

    /** Logout forgets the token on the requests, in memory and in the stored login a restart reads. */
    @Test
    public void logoutClearsTheSession() throws Exception {
        TestBackend.login(TestBackend.PHONE);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // No idle follows the tap, so the started login screen and the cleared state are all in
        // place once the click returns.
        settings.findViewById(R.id.log_out).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(OkGo.getInstance().getCommonHeaders().headersMap.isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
        // loadData reads the stored login again, as a restart would. It has to come back logged
        // out, with an empty token.
        UserManager.getInstance().loadData();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getAccessToken());
    }

    private static Activity open(Activity from, int row, Class<? extends Activity> screen) {
        from.findViewById(row).performClick();
        // Runs the main-looper work posted by the click before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page's web view loaded the page and, once it has loaded, called its callJS. */
    private static void assertPage(Activity page, String url) {
        ViewGroup web = page.findViewById(R.id.web);
        WebView view = find(web, WebView.class);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        // onPageFinished is called with the same URL the page loaded, and only then is callJS()
        // expected to have been evaluated.
        shadow.getWebViewClient().onPageFinished(view, url);
        assertEquals("callJS()", shadow.getLastEvaluatedJavascript());
    }

    /**
     * Depth first: returns the view itself if it has the type, otherwise the first match found
     * among its children in order, otherwise null. For example, a layout whose first child is a
     * WebView returns that child.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
