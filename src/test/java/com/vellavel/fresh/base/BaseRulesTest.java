package com.vellavel.fresh.base;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.me.activity.PrivacyPolicyActivity;
import com.vellavel.fresh.me.activity.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every screen rests on: how answers' errno is handled and the guard against fast repeated taps.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /** onResult as the screens and their fragments call it. */
    private interface Results {
        /**
         * Returns true when the answer is a failure and the caller should stop, false when it may
         * go on; a null successErrno means the default success code, which the cases below show is
         * 200.
         */
        boolean onResult(JSONObject result, boolean showToast, Integer successErrno);
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void onResultErrno() throws InterruptedException {
        // The fragment is looked up only after idle, so that the home tab and its first answers
        // are in place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        BaseFragment fragment = (BaseFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Both method references take the same cases, so a change to one onResult must be made to
        // the other as well.
        for (Results results : new Results[]{main::onResult, fragment::onResult}) {
            // A null answer counts as a failure and toasts err_data.
            assertTrue(results.onResult(null, true, null));
            assertEquals(main.getString(R.string.err_data), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // The toast count was just reset, so a count of 0 proves that a success shows nothing.
            assertFalse(results.onResult(JSON.parseObject("{errno:200,errmsg:'成功'}"), true, null));
            assertEquals(0, ShadowToast.shownToastCount());
            // 10001 is the one failure code shown here whose own errmsg is toasted.
            assertTrue(results.onResult(JSON.parseObject("{errno:10001,errmsg:'请先登录'}"), true, null));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // Any other failing errno toasts one fixed text, whatever errmsg says, even an
            // exception name (next case).
            assertTrue(results.onResult(JSON.parseObject("{errno:100,errmsg:'库存不足'}"), true, null));
            assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
            assertTrue(results.onResult(JSON.parseObject("{errno:500,errmsg:'java.lang.NullPointerException'}"), true, null));
            assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
            // With no errmsg at all, the fixed text gains a suffix.
            assertTrue(results.onResult(JSON.parseObject("{errno:500}"), true, null));
            assertEquals("服务器异常:消息为空", ShadowToast.getTextOfLatestToast());
            // without toast; another success code
            ShadowToast.reset();
            // With showToast false, a failure still returns true but toasts nothing.
            assertTrue(results.onResult(JSON.parseObject("{errno:500,errmsg:'失败'}"), false, null));
            // Passing successErrno 0 makes 0 the success code, and 200 then counts as a failure.
            assertFalse(results.onResult(JSON.parseObject("{errno:0}"), false, 0));
            assertTrue(results.onResult(JSON.parseObject("{errno:200}"), false, 0));
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    /** A touch within 300 ms (wall clock) of the one before is dropped. */
    @Test
    public void fastTapsDropped() throws InterruptedException {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The wait runs past the 300 ms window, so the first tap is not dropped.
        Thread.sleep(350);
        tap(settings, R.id.ll_privacy_policy);
        // This back tap comes within 300 ms of the previous one, so it is dropped and the screen
        // stays open.
        tap(settings, R.id.rl_left);
        // The idle lets the posted click work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(settings));
        assertFalse(settings.isFinishing());
        // After another 350 ms the back tap counts and finishes the screen.
        Thread.sleep(350);
        tap(settings, R.id.rl_left);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }

    /** A finger's down and up on the middle of a view, through the activity's touch dispatch. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The location is in window coordinates, so x and y land on the view's centre when they go
        // through the activity's dispatch.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a quick click.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
