/*
 * Checks the InMobi banner class: where create puts the view, how load depends on SDK
 * initialization, and how each SDK event becomes a listener call. Tests run at xhdpi, two pixels
 * per dp. The banner reports through a recording proxy whose calls are compared as ordered lists,
 * because every callback here arrives synchronously.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerTest {
    private final UnityProxy unity = new UnityProxy();
    private Activity activity;
    private Banner banner;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner's overlay is looked up in this activity, so it becomes Unity's current
        // activity before the banner is built.
        UnityPlayer.currentActivity = activity;
        banner = new Banner(unity.listener(UnityBannerAdListener.class));
    }

    @Test
    public void createPlacesTheBannerByPositionInPixelsAndDestroyTakesItOff() {
        // Position 5 gives bottom centre. 320 by 50 dp become 640 by 100 pixels.
        banner.create("1234", 320, 50, 5);
        LinearLayout layout = UnityProxy.lastOverlay(activity);
        View view = layout.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());
        assertTrue(view instanceof InMobiBanner);
        assertEquals(640, view.getLayoutParams().width);
        assertEquals(100, view.getLayoutParams().height);

        // destroy removes the banner view and also detaches the overlay layout itself.
        banner.destroy();
        assertEquals(0, layout.getChildCount());
        assertNull(layout.getParent());
    }

    @Test
    public void loadFailsBeforeTheSdkStartsAndThenLoadsWithTheSettings() {
        // An empty account id leaves the SDK not started. The plugin's listener is null, so only
        // the banner's failure is recorded.
        new InMobiPlugin(null).init("", null);
        banner.create("1234", 320, 50, 0);
        banner.load();
        new InMobiPlugin(null).init("acc-1", null);
        // Settings made after create are all carried by the next load, together with the fixed
        // extras tp and tp-ver.
        banner.setKeywords("puzzles");
        banner.setEnableAutoRefresh(false);
        banner.setRefreshInterval(60);
        banner.load();
        // The failed load never reached the InMobi banner, so the banner log holds only the second
        // load.
        assertEquals(List.of("onAdLoadFailed[InMobi SDK not started: call init first]", "onAdLoadSucceeded"), unity.calls);
        assertEquals(List.of("load 1234 extras {tp-ver=, tp=p_unity} keywords puzzles autoRefresh false refreshInterval 60"),
                logs("InMobiBanner"));
    }

    @Test
    public void everySdkEventReachesTheListenerWithMapsAsJsonText() {
        // The event listener is built over a loader for this banner and fed SDK events directly,
        // with null ad objects.
        BannerEventListener events = new BannerEventListener(new BannerLoader(banner, "1234", 320, 50, 0));
        Map<Object, Object> click = new HashMap<>();
        click.put("x", 12);
        events.onAdLoadFailed(null, new InMobiAdRequestStatus("no fill"));
        events.onAdDisplayed(null);
        events.onAdClicked(null, click);
        // A null reward map is sent as {}, and the click map above arrives as JSON text.
        events.onRewardsUnlocked(null, null);
        events.onUserLeftApplication(null);
        events.onAdDismissed(null);
        assertEquals(List.of("onAdLoadFailed[no fill]", "onAdDisplayed", "onAdInteraction[{\"x\":12}]",
                "onAdRewardActionCompleted[{}]", "onUserLeftApplication", "onAdDismissed"), unity.calls);
    }
}
