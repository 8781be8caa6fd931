/*
 * Checks the InMobi interstitial's lifecycle: isReady before create, after load and after show;
 * what load hands the SDK; and how each SDK event becomes a listener call with maps as JSON text.
 * Callbacks are synchronous, so unity.calls is compared as an ordered list.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final UnityProxy unity = new UnityProxy();
    private Interstitial interstitial;

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        interstitial = new Interstitial(unity.listener(UnityInterstitialAdListener.class));
    }

    @Test
    public void showBeforeLoadDoesNothingThenLoadAndShowReachTheListenerInOrder() {
        // Starts the SDK through a plugin with no listener, so only the interstitial's calls land
        // in unity.calls.
        new InMobiPlugin(null).init("acc-1", null);
        // Not ready before create.
        assertFalse(interstitial.isReady());
        interstitial.create("5678");
        interstitial.setKeywords("puzzles");
        // A show before any load makes no callback.
        interstitial.show();
        interstitial.loadAd();
        // Ready after a successful load and not ready after a show, so each load serves one show.
        assertTrue(interstitial.isReady());
        interstitial.show();
        assertFalse(interstitial.isReady());
        assertEquals(List.of("onAdReceived", "onAdLoadSucceeded", "onAdWillDisplay", "onAdDisplayed"), unity.calls);
        // The single load carries the keywords and the fixed extras.
        assertEquals(List.of("load 5678 extras {tp-ver=, tp=p_unity} keywords puzzles"), logs("InMobiInterstitial"));
    }

    @Test
    public void everySdkEventReachesTheListenerWithMapsAsJsonText() {
        // Fed SDK events directly through a loader, with null ad objects.
        InterstitialEventListener events = new InterstitialEventListener(new InterstitialLoader(interstitial, "5678"));
        Map<Object, Object> reward = new HashMap<>();
        reward.put("coins", 5);
        events.onAdLoadFailed(null, new InMobiAdRequestStatus("no fill"));
        events.onAdDisplayFailed(null);
        // A null click map becomes {}.
        events.onAdClicked(null, null);
        events.onRewardsUnlocked(null, reward);
        events.onUserLeftApplication(null);
        events.onAdDismissed(null);
        assertEquals(List.of("onAdLoadFailed[no fill]", "onAdDisplayFailed", "onAdInteraction[{}]",
                "onAdRewardActionCompleted[{\"coins\":5}]", "onUserLeftApplication", "onAdDismissed"), unity.calls);
    }
}
