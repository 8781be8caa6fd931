package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * Stand-in for the InMobi SDK's banner callbacks. Clicks, dismissals, rewards and leaving the app
 * come from a person's touch, which the stand-in never fakes.
 */
public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayed(InMobiBanner ad) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }

    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {
    }
}
