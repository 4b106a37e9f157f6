/*
 * Checks the banner, interstitial, native interstitial and reward video managers against the stub
 * ad SDK. The stub's loads answer through main-looper posts, so steps are followed by idle(). The
 * managers' reports to the game appear as log lines under the ConchJNI tag, each a
 * zs.platform.proxy call, and assertSignals compares the whole list in order. Setup clears every
 * singleton and starts MainActivity, which inits all four managers with placeholder ids. It then
 * clears the log.
 */
package com.jaltelix.qysdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelix.qysdk.ad.IInteractionManager;
import com.jaltelix.qysdk.ad.IRewardVideoCallback;
import com.quyou.tsbsx.vivo.R;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private Activity main;

    @Before
    public void startMain() throws Exception {
        // The managers are process-wide singletons; each test starts from new ones, as a new process would.
        for (Class<?> manager : new Class<?>[] {BannerManager.class, InteractionManager.class, NativeInteractionManager.class, RewardVideoManagers.class}) {
            // Each of the four classes must declare a static m_instance field, or getDeclaredField
            // throws NoSuchFieldException.
            Field instance = manager.getDeclaredField("m_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Start-up logs are dropped, so signals() holds only what the test itself caused.
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> signals() {
        return ShadowLog.getLogsForTag("ConchJNI").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void assertSignals(String... expected) {
        List<String> scripts = new ArrayList<>();
        for (String name : expected) {
            // Names become the scripts as logged; for example, onVideoLoadedHandler() gives
            // zs.platform.proxy.onVideoLoadedHandler();.
            scripts.add("zs.platform.proxy." + name + ";");
        }
        assertEquals(scripts, signals());
    }

    @Test
    public void bannerShowsOneViewOnlyWhileAShowIsPending() {
        RelativeLayout container = main.findViewById(R.id.banner_container);
        BannerManager banner = BannerManager.getInstance();
        banner.showAdAndRefresh("B2");
        // The load's answer is still queued, so the container stays GONE until idle() delivers the
        // ready bar.
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        // An empty position id makes the stub fail the load, and the earlier B2 bar remains the
        // only child.
        banner.showAdAndRefresh("");
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().endsWith("B2"));

        banner.showAdAndRefresh("B3");
        // Hiding before idle() destroys the B3 ad while its load is still queued.
        banner.hideAdAndLoadNext("");
        idle();
        assertEquals(View.GONE, container.getVisibility());
        // The hidden ad is destroyed, so its answer puts nothing into the container.
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().endsWith("B2"));
    }

    @Test
    public void interstitialSignalsLoadedClosedAndError() {
        IInteractionManager interstitial = InteractionManager.getInstance();
        interstitial.loadAd("I1");
        idle();
        // The interstitial is shown as an AlertDialog, and its negative button closes it.
        interstitial.showAd();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // An empty position id makes this load fail, which gives the error signal.
        interstitial.loadAd("");
        idle();
        assertSignals("onInteractionLoaded()", "onInteractionClosed()", "onInteractionError()");
    }

    @Test
    public void nativeInterstitialPopupClosesAfterTwoSeconds() throws Exception {
        NativeInteractionManager nativeAd = NativeInteractionManager.getInstance();
        // Nothing is loaded yet, so this show opens no popup.
        nativeAd.showAd(0);
        // This response is handed in directly, and its getImgUrl is null; the show that follows
        // opens no popup either.
        nativeAd.onADLoaded(List.of(new NativeResponse("N0", nativeAd) {
            @Override
            public List<String> getImgUrl() {
                return null;
            }
        }));
        nativeAd.showAd(0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        nativeAd.loadAd("N1");
        idle();
        nativeAd.showAd(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        assertTrue(popup.isShowing());
        assertTrue(((TextView) view.findViewById(R.id.apptitle)).getText().toString().endsWith("N1"));
        assertTrue(((TextView) view.findViewById(R.id.appdesc)).getText().toString().contains("N1"));
        // The stub's getAPPStatus is 0, and with that status the button reads 点击安装.
        assertEquals("点击安装", ((TextView) view.findViewById(R.id.native_but)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.native_close).getVisibility());
        View close = view.findViewById(R.id.right_close_button);
        // Both close controls start INVISIBLE; the right close button turns VISIBLE only after
        // about two seconds.
        assertEquals(View.INVISIBLE, close.getVisibility());
        // This is a real sleep, not looper time. idle() then runs what has become due, and 2.5 s
        // leaves a margin over the two seconds.
        Thread.sleep(2500);
        idle();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(popup.isShowing());
        assertSignals("onInteractionLoaded()", "onInteractionLoaded()", "onInteractionClosed()");
    }

    @Test
    public void nativeInterstitialFailedLoadSignalsError() {
        // The stub native ad reports no ad for an empty position id, which gives the error signal.
        NativeInteractionManager.getInstance().loadAd("");
        idle();
        assertSignals("onInteractionError()");
    }

    @Test
    public void rewardVideoPlaysToRewardThenCloses() {
        RewardVideoManagers.getInstance().showAd();
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(video.isShowing());
        // Ten seconds of looper time let the video play past its reward before the negative button
        // closes it.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        video.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertSignals("onVideoLoadedHandler()", "onVideoCloseHandler({isEnded:true})", "onVideoCloseHandler({isEnded:false})");
    }

    @Test
    public void rewardVideoShowWhenNotLoadedLoadsThenPlays() {
        RewardVideoManagers reward = RewardVideoManagers.getInstance();
        reward.showAd();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        // This second show opens nothing at once; its dialog appears only after the looper runs.
        reward.showAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rewardVideoWithCallbackAndNothingLoadedClosesPageAndReportsError() {
        final List<String> calls = new ArrayList<>();
        // This is a separate manager with an empty position id, so no load can succeed and the
        // singleton is left untouched.
        RewardVideoManagers reward = new RewardVideoManagers();
        reward.init(main, "");
        reward.showAdWithCallback(new IRewardVideoCallback() {
            public void onAdClick(long time) {
                calls.add("click");
            }

            public void onVideoPlayStart() {
                calls.add("start");
            }

            public void onLandingPageClose() {
                calls.add("pageClose");
            }

            public void onVideoPlayClose(long time) {
                calls.add("close");
            }

            public void onVideoPlayError(String error) {
                calls.add("error");
            }
        });
        idle();
        // With nothing loaded, the callback gets onLandingPageClose and then onVideoPlayError, and
        // no start, click or close.
        assertEquals(List.of("pageClose", "error"), calls);
        assertSignals("onVideoErrorHandler()");
    }
}
