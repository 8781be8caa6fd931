/*
 * Wraps an InMobi full-screen interstitial for Unity and relays each SDK event to a Unity
 * listener. create builds the ad on the UI thread with the listener passed to its constructor.
 * loadAd, show and setKeywords post further runnables that act on the same field, so they rely on
 * create having been called first. isReady alone reads the field on the caller's thread, which is
 * why the field is volatile.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class Interstitial {
    private UnityInterstitialAdListener unityInterstitialAdListener;
    private Activity activity;
    /**
     * Volatile because create writes it on the UI thread while isReady reads it from the calling
     * thread.
     */
    private volatile InMobiInterstitial inMobiInterstitial;

    public Interstitial(UnityInterstitialAdListener unityInterstitialAdListener) {
        activity = InMobiPlugin.getUnityActivity();
        this.unityInterstitialAdListener = unityInterstitialAdListener;
    }

    public void create(final String placementId) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Long.valueOf parses the id, so non-numeric text throws on the UI thread; the
                // listener is given at construction, so events are routed from the start.
                inMobiInterstitial = new InMobiInterstitial(activity, Long.valueOf(placementId), new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        unityInterstitialAdListener.onAdLoadFailed(inMobiAdRequestStatus.getMessage());
                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdReceived();
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdLoadSucceeded();
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        // Reward and click details are converted to JSON text, and a null map is
                        // sent as "{}".
                        unityInterstitialAdListener.onAdRewardActionCompleted(InMobiPlugin.mapToJsonString(map));
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdDisplayFailed();
                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdWillDisplay();
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdDisplayed();
                    }

                    @Override
                    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        unityInterstitialAdListener.onAdInteraction(InMobiPlugin.mapToJsonString(map));
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onAdDismissed();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        unityInterstitialAdListener.onUserLeftApplication();
                    }
                });

                // Set inside the same runnable as construction, so extras are in place before any
                // load posted later from the same thread.
                inMobiInterstitial.setExtras(InMobiPlugin.getTpParams());
            }
        });
    }

    public void loadAd() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The outcome reaches Unity only through the listener set in create.
                inMobiInterstitial.load();
            }
        });
    }

    /**
     * Runs on the caller's thread, not posted. Until create's runnable has run, the ad is not
     * ready.
     */
    public boolean isReady() {
        return inMobiInterstitial != null && inMobiInterstitial.isReady();
    }

    /**
     * Readiness is checked again on the UI thread when the runnable runs; if the ad is not ready
     * then, show is not called and the plugin sends nothing to Unity.
     */
    public void show() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (inMobiInterstitial.isReady())
                    inMobiInterstitial.show();
            }
        });
    }

    /**
     * Posted, so keywords set right after create apply once create's runnable has built the ad.
     */
    public void setKeywords(final String keywords) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inMobiInterstitial.setKeywords(keywords);
            }
        });
    }
}
