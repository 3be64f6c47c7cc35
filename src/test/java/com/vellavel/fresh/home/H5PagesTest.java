/*
 * Signs in, then opens the sign-in web page and the three promotion pages and checks that each
 * WebView loaded a URL carrying the session's token and storage id. It then calls each page's
 * "android" bridge as its script would and checks that MainActivity was started with code 19 +
 * type.
 */
package com.vellavel.fresh.home;

import android.app.Activity;
import android.content.Intent;

import com.vellavel.fresh.TestBackend;
import com.vellavel.fresh.home.activity.CheapFoodActivity_H5;
import com.vellavel.fresh.home.activity.FruitsActivity_H5;
import com.vellavel.fresh.home.activity.GoodStuffActivity_H5;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.home.activity.SignInActivity_H5;
import com.vellavel.fresh.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.vellavel.fresh.home.Rows.loadedUrl;
import static com.vellavel.fresh.home.Rows.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the home tab: sign-in and the three promotions, and their page script's way back to the app. */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    @Test
    public void pagesLoadWithTheSessionAndTheirScriptGoesHomeOrToTheCart() throws Exception {
        TestBackend.start();
        TestBackend.login(TestBackend.PHONE);
        UserManager.getInstance().setwId("1");
        // The token is read after login, so it is the one that login stored.
        String token = UserManager.getInstance().getAccessToken();

        Activity signIn = Robolectric.buildActivity(SignInActivity_H5.class).setup().get();
        // The sign-in URL has userId first and token last; the promotion URLs put token before
        // storageId.
        assertEquals("https://m.grocer.example/base/?userId=1001&storageId=1&token=" + token, loadedUrl(signIn));
        assertEquals(21, goBack(signIn, 2).getIntExtra("code", 0));

        String[] pages = {"https://m.grocer-app.example/nowtime?", "https://m.grocer-app.example/fruits/?",
                "https://m.shop.example/average/?"};
        Class<?>[] screens = {GoodStuffActivity_H5.class, FruitsActivity_H5.class, CheapFoodActivity_H5.class};
        for (int i = 0; i < screens.length; i++) {
            Activity promo = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(pages[i] + "token=" + token + "&storageId=1", loadedUrl(promo));
            // For i = 0, 1, 2 this gives types 1, 2, 1, so the expected codes are 20, 21, 20.
            int type = 1 + i % 2;
            assertEquals(19 + type, goBack(promo, type).getIntExtra("code", 0));
            assertTrue(promo.isFinishing());
        }
    }

    /** The page script calls android.jumpActivity(type); returns the screen it opened. */
    private static Intent goBack(Activity page, int type) throws Exception {
        // Reflection is used because each page has its own bridge class with no shared type;
        // Rows.web finds the page's WebView.
        Object bridge = shadowOf(web(page)).getJavascriptInterface("android");
        bridge.getClass().getMethod("jumpActivity", int.class).invoke(bridge, type);
        // The idle lets a page whose activity acts on a posted event reach the main thread before
        // the started intent is read.
        TestBackend.idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
