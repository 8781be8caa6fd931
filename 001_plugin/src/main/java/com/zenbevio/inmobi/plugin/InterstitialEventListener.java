/*
 * Relays each of the ten InMobi interstitial callbacks to the matching method on the Unity
 * listener of the Interstitial that owns the loader, looked up at call time. Callbacks that carry
 * a map, clicks and unlocked rewards, turn it into a JSON string through mapToJsonString, which
 * yields "{}" for a null map. A failed load passes on only the status message.
 */
package com.zenbevio.inmobi.plugin;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

class InterstitialEventListener extends InterstitialAdEventListener {
    final InterstitialLoader loader;


    InterstitialEventListener(InterstitialLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
        loader.interstitial.listener.onAdLoadFailed(status.getMessage());
    }

    /**
     * onAdReceived and onAdLoadSucceeded are forwarded as separate events; neither is folded into
     * the other.
     */
    @Override
    public void onAdReceived(InMobiInterstitial ad) {
        loader.interstitial.listener.onAdReceived();
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        loader.interstitial.listener.onAdLoadSucceeded();
    }

    
    @Override
    public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object,Object> map) {
        loader.interstitial.listener.onAdRewardActionCompleted(InMobiPlugin.mapToJsonString(map));
    }

    /**
     * A display failure carries no details to Unity.
     */
    @Override
    public void onAdDisplayFailed(InMobiInterstitial ad) {
        loader.interstitial.listener.onAdDisplayFailed();
    }


    @Override
    public void onAdWillDisplay(InMobiInterstitial ad) {
        loader.interstitial.listener.onAdWillDisplay();
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        loader.interstitial.listener.onAdDisplayed();
    }

    @Override
    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object,Object> map) {
        loader.interstitial.listener.onAdInteraction(InMobiPlugin.mapToJsonString(map));
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        loader.interstitial.listener.onAdDismissed();
    }
    
    @Override
    public void onUserLeftApplication(InMobiInterstitial ad) {
        loader.interstitial.listener.onUserLeftApplication();
    }

    
}
