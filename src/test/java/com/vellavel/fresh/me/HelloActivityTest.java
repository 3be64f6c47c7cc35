/*
 * Drives the launcher screen under Robolectric and checks the first-run consent dialog when it is
 * accepted, declined or left unanswered. Each test builds HelloActivity through launch(). It then
 * reads the newest dialog from ShadowDialog and the intents the activity started through next().
 * The first-run flag in the "setting" preferences carries over between launches inside one test,
 * so later launches show whether the dialog comes back.
 */
package com.vellavel.fresh.me;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.vellavel.fresh.ProcessExit;
import com.vellavel.fresh.R;
import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.me.activity.HelloActivity;
import com.vellavel.fresh.me.activity.PrivacyPolicyActivity;
import com.vellavel.fresh.me.activity.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen and the first-run consent.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloActivityTest {

    /**
     * The one application for the test: its package manager gives the launch intent, and its
     * preferences hold the first-run flag read below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** First run: the consent dialog with its two links; accepting goes on to MainActivity. */
    @Test
    public void firstRunConsent() throws Exception {
        HelloActivity hello = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView html = consent.findViewById(R.id.tv_html);
        // Every ClickableSpan over the whole text is collected in text order; exactly two are
        // expected, the first opening ProtocolActivity and the second PrivacyPolicyActivity.
        ClickableSpan[] links = ((Spanned) html.getText()).getSpans(0, html.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // next() takes started intents off one at a time, so each link is checked right after its
        // own click, before the next click queues another.
        links[0].onClick(html);
        assertEquals(ProtocolActivity.class.getName(), next(hello));
        links[1].onClick(html);
        assertEquals(PrivacyPolicyActivity.class.getName(), next(hello));

        consent.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), next(hello));
        assertFalse(consent.isShowing());
        assertTrue(hello.isFinishing());
    }

    /** Declining ends the app and the next start asks again; once accepted, starts go straight on. */
    @Test
    public void declineAndLaterRuns() throws Exception {
        HelloActivity hello = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The decline tap runs inside ProcessExit.exits, which must return true; the dialog and
        // activity are checked only after that call returns.
        assertTrue(ProcessExit.exits(() -> consent.findViewById(R.id.tv_no).performClick()));
        assertFalse(consent.isShowing());
        assertTrue(hello.isFinishing());
        assertNull(shadowOf(hello).getNextStartedActivity());
        // The flag is read with default false, so true here means a stored value: a decline leaves
        // the app in its first-run state.
        assertTrue(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("isFirstRun", false));

        hello = launch();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(consent, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), next(hello));

        hello = launch();
        // The same dialog object as after the second launch means this third launch opened no new
        // consent dialog.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(hello));
        assertTrue(hello.isFinishing());
    }

    /** Back leaves the consent dialog up, and a start before it is answered asks again. */
    @Test
    public void unansweredConsentAsksAgain() throws Exception {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.onBackPressed();
        assertTrue(consent.isShowing());

        HelloActivity hello = launch();
        assertNotSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No intent was started: while the dialog is unanswered the launch stays on this screen.
        assertNull(shadowOf(hello).getNextStartedActivity());
    }

    /** Starts the LAUNCHER activity and lets its fade-in end. */
    private HelloActivity launch() throws InterruptedException {
        // The package's own launch intent, so the activity receives the action and category that a
        // launcher start would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class, launch).setup().get();
        TestBackend.idle();
        return hello;
    }

    /**
     * Pops the oldest started intent not yet read; with none left it throws NullPointerException,
     * so it is called only where a start is expected.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
