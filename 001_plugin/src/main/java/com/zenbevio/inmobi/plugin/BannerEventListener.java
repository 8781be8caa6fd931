/*
 * Relays each InMobi banner callback to the Unity listener held by the Banner that the loader
 * belongs to, reading loader.banner.listener at call time. Event maps from clicks and rewards go
 * through mapToJsonString, so a null or unconvertible map arrives as "{}".
 */
package com.zenbevio.inmobi.plugin;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

class BannerEventListener extends BannerAdEventListener {
 
 
 
    final BannerLoader loader;

    BannerEventListener(BannerLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner ad) {
        loader.banner.listener.onAdLoadSucceeded();
    }

     
    @Override
    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
       // Unity receives the failure as text only, taken from the status message.
       loader.banner.listener.onAdLoadFailed(status.getMessage());
    }

    @Override
    public void onAdDisplayed(InMobiBanner ad) {
        loader.banner.listener.onAdDisplayed();
    }
 
 
     
     
    @Override
    public void onAdDismissed(InMobiBanner ad) {
        loader.banner.listener.onAdDismissed();
    }

    @Override
    public void onAdClicked(InMobiBanner ad, Map<Object, Object> map) {
        loader.banner.listener.onAdInteraction(InMobiPlugin.mapToJsonString(map));
    }

    @Override
    public void onUserLeftApplication(InMobiBanner ad) {
        loader.banner.listener.onUserLeftApplication();
    }
 
    @Override
    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> map) {
        loader.banner.listener.onAdRewardActionCompleted(InMobiPlugin.mapToJsonString(map));
    }

}
