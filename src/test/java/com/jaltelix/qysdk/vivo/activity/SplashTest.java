/*
 * Checks the portrait and landscape splash activities over the stub splash ad, which shows for
 * 3000 ms. Back is ignored while the ad plays. The ad's end, a return after pause, or a tap held
 * 200 ms each lead to MainActivity and finish the splash. A pause within those 200 ms stops the
 * tap from leading on.
 */
package com.jaltelix.qysdk.vivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static void assertLedToMain(Activity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdPlaysOutThenOpensMainAndFinishes() {
        for (Class<? extends Activity> splashClass : List.of(SplashDetailsPortraitActivity.class, SplashDetailsLandscapeActivity.class)) {
            Activity splash = Robolectric.buildActivity(splashClass).setup().get();
            splash.onBackPressed();
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Five seconds of looper time cover the stub's DISPLAY_MILLIS of 3000, after which the
            // dismissal leads on.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            assertLedToMain(splash);
        }
    }

    @Test
    public void returnAfterPauseGoesStraightToMain() {
        ActivityController<SplashDetailsPortraitActivity> controller = Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup();
        // Pausing and resuming before the ad ends leads on at once, though no looper time has
        // passed.
        controller.pause().resume();
        assertLedToMain(controller.get());
    }

    @Test
    public void tapOnAdLeadsOnAfter200msUnlessPaused() {
        for (Class<? extends Activity> splashClass : List.of(SplashDetailsPortraitActivity.class, SplashDetailsLandscapeActivity.class)) {
            ActivityController<? extends Activity> tapped = Robolectric.buildActivity(splashClass).setup();
            ActivityController<? extends Activity> left = Robolectric.buildActivity(splashClass).setup();
            adView(tapped.get()).performClick();
            adView(left.get()).performClick();
            left.pause();
            // Both activities share one looper clock. At 199 ms the tapped one has not led on; at
            // 200 ms it has. The one paused in between never does.
            shadowOf(Looper.getMainLooper()).idleFor(199, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(tapped.get()).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
            assertLedToMain(tapped.get());
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        }
    }

    private static View adView(Activity splash) {
        // Child 0 of the content frame is taken as the stub's full-screen ad view, whose click
        // reports onADClicked.
        return ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }
}
