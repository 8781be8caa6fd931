/*
 * Callbacks that Unity implements to receive banner events; BannerEventListener calls one per SDK
 * event, passing click and reward data as JSON strings.
 */
package com.zenbevio.inmobi.plugin;

import androidx.annotation.Keep;

@Keep
public interface  UnityBannerAdListener {
    public void onAdLoadSucceeded();
    public void onAdLoadFailed(String errorMessage);
    public void onAdDisplayed();
    public void onAdDismissed();
    public void onAdInteraction(String params);
    public void onUserLeftApplication();
    public void onAdRewardActionCompleted(String rewards);
 
 
 
 
 
 
}
