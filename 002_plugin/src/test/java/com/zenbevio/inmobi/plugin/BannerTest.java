/*
 * Checks the second plugin's banner: placement and pixel size at xhdpi, failure before the SDK
 * starts, and that settings made from another thread right after create still reach the load. The
 * last test runs the game's calls on a worker thread and then drains the main looper before
 * reading the banner log.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.inmobi.ads.InMobiBanner;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerTest {
    private final UnityProxy unity = new UnityProxy();
    private Activity activity;
    private Banner banner;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        banner = new Banner(unity.listener(UnityBannerAdListener.class));
    }

    @Test
    public void createPlacesTheBannerByPositionInPixelsAndDestroyTakesItOff() {
        // Position 2 gives top right. 300 by 250 dp become 600 by 500 pixels at two pixels per dp.
        banner.create("1234", 300, 250, 2);
        LinearLayout layout = UnityProxy.lastOverlay(activity);
        View view = layout.getChildAt(0);
        assertEquals(Gravity.TOP | Gravity.RIGHT, layout.getGravity());
        assertTrue(view instanceof InMobiBanner);
        assertEquals(600, view.getLayoutParams().width);
        assertEquals(500, view.getLayoutParams().height);

        banner.destroy();
        assertEquals(0, layout.getChildCount());
        assertNull(layout.getParent());
    }

    @Test
    public void loadFailsBeforeTheSdkStartsAndThenLoadsWithTheSettings() {
        // This plugin has no listener argument. An empty id leaves the SDK not started, so the
        // first load fails.
        new InMobiPlugin().init("");
        banner.create("1234", 320, 50, 0);
        banner.load();
        new InMobiPlugin().init("acc-2");
        banner.setKeywords("golf");
        banner.setEnableAutoRefresh(false);
        banner.setRefreshInterval(90);
        banner.load();
        assertEquals(List.of("onAdLoadFailed[InMobi SDK not started: call init first]", "onAdLoadSucceeded"), unity.calls);
        // Only the load made after a real init reaches the InMobi banner.
        assertEquals(List.of("load 1234 extras {tp-ver=, tp=p_unity} keywords golf autoRefresh false refreshInterval 90"),
                logs("InMobiBanner"));
    }

    @Test
    public void settingsFromTheGameThreadRightAfterCreateWaitForTheBanner() throws Exception {
        new InMobiPlugin().init("acc-2");
        // Runs create, the settings and load on a thread other than the main one, as the game's
        // calls would arrive.
        FutureTask<Void> game = new FutureTask<>(() -> {
            banner.create("1234", 320, 50, 0);
            banner.setKeywords("golf");
            banner.setEnableAutoRefresh(false);
            banner.setRefreshInterval(90);
            banner.load();
            return null;
        });
        new Thread(game).start();
        // Waits for the worker to finish and rethrows anything it threw.
        game.get();
        // Runs whatever work was queued on the main looper. Only after this has the load happened,
        // with every setting in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("load 1234 extras {tp-ver=, tp=p_unity} keywords golf autoRefresh false refreshInterval 90"),
                logs("InMobiBanner"));
    }
}
