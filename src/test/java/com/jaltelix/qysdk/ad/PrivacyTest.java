/*
 * Drives the privacy overlay that MainActivity adds at start, under Robolectric. Accepting removes
 * the overlay, saves consent and opens sign-in, and a later start skips the overlay. The policy
 * link opens the web page, a banner link brings the overlay back, and refusing ends the process.
 * Each test builds MainActivity afresh and runs the main looper idle. Dialogs are told apart by
 * their positive button's text.
 */
package com.jaltelix.qysdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quyou.tsbsx.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private static Activity startMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what start-up posted to the main looper, so each check sees settled views and
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean signInShowing() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button text 登录 marks the sign-in dialog, unlike the exit dialog, whose
        // button reads 退出.
        return dialog != null && dialog.isShowing() && "登录".contentEquals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void firstStartShowsOverlayAboveBanner_acceptLogsInAndIsRemembered() {
        Activity main = startMain();
        View accept = main.findViewById(R.id.dialog_yes);
        assertNotNull(accept);
        // Child 0 of the content frame is the FrameLayout MainActivity sets as content. Its last
        // child is drawn on top, so the overlay coming last and the banner layout second to last
        // means the overlay covers the banner.
        ViewGroup game = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(game.getChildAt(game.getChildCount() - 1).findViewById(R.id.dialog_yes));
        assertNotNull(game.getChildAt(game.getChildCount() - 2).findViewById(R.id.banner_container));
        assertFalse(signInShowing());

        accept.performClick();
        assertNull(main.findViewById(R.id.dialog_yes));
        assertTrue(signInShowing());
        // Consent is stored under privacyPolicy in the data preferences.
        assertTrue(main.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("privacyPolicy", false));

        // Clearing the remembered dialog means the check below can only pass on a dialog shown by
        // the second start.
        ShadowAlertDialog.reset();
        Activity next = startMain();
        assertNull(next.findViewById(R.id.dialog_yes));
        assertTrue(signInShowing());
    }

    @Test
    public void policyLinkOpensPolicyPage() {
        Activity main = startMain();
        main.findViewById(R.id.text5).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_webview);
        // The page loads exactly the url extra it was started with.
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(intent.getStringExtra("url").startsWith("https://"));

        WebActivity bare = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Started with no url extra, the page still builds, and its WebView's last loaded url is
        // the empty string.
        assertEquals("", shadowOf((WebView) bare.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void bannerLinkReopensOverlayAfterConsent() {
        Activity main = startMain();
        main.findViewById(R.id.dialog_yes).performClick();
        main.findViewById(R.id.ysxy).performClick();
        assertNotNull(main.findViewById(R.id.dialog_yes));
    }

    @Test
    @SuppressWarnings("removal")
    public void refuseAsksSdkToExitAndEndsProcess() {
        Activity main = startMain();
        SecurityManager before = System.getSecurityManager();
        // This manager permits everything except exit, turning System.exit into a
        // SecurityException that carries the status, so the test survives and can check for status
        // 0. From JDK 18 on, setSecurityManager throws unless the JVM runs with
        // -Djava.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.findViewById(R.id.dialog_no).performClick();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring the earlier manager lets exit work again for the rest of the run.
            System.setSecurityManager(before);
        }
        // By the time exit is called, the overlay is gone and the exit dialog is showing.
        assertNull(main.findViewById(R.id.dialog_yes));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("退出", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
