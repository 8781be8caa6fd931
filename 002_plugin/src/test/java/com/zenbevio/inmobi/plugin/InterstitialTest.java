/*
 * Checks that an interstitial load fails with a message before the SDK starts, that a show after a
 * failed load does nothing, and that after a real init one load and one show produce the listener
 * calls in order. Only the successful load appears in the InMobiInterstitial log.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void loadFailsBeforeTheSdkStartsThenLoadAndShowReachTheListenerInOrder() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityProxy unity = new UnityProxy();
        Interstitial interstitial = new Interstitial(unity.listener(UnityInterstitialAdListener.class));
        // An empty id leaves the SDK not started, so the next loadAd reports the failure.
        new InMobiPlugin().init("");
        assertFalse(interstitial.isReady());
        interstitial.create("5678");
        interstitial.setKeywords("golf");
        interstitial.loadAd();
        // A show after a failed load makes no callback.
        interstitial.show();
        new InMobiPlugin().init("acc-2");
        // Loads again after a real init. This is the only load the SDK log records.
        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        interstitial.show();
        assertFalse(interstitial.isReady());
        assertEquals(List.of("onAdLoadFailed[InMobi SDK not started: call init first]", "onAdReceived",
                "onAdLoadSucceeded", "onAdWillDisplay", "onAdDisplayed"), unity.calls);
        assertEquals(List.of("load 5678 extras {tp-ver=, tp=p_unity} keywords golf"), logs("InMobiInterstitial"));
    }
}
