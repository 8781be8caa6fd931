/*
 * Callbacks that Unity implements for interstitial events; InterstitialEventListener calls each
 * one from the matching SDK callback, with clicks and rewards as JSON strings and a load failure
 * as its message.
 */
package com.zenbevio.inmobi.plugin;

import androidx.annotation.Keep;

@Keep
public interface  UnityInterstitialAdListener {
 

    public void onAdLoadFailed(String errorMessage);
    public void onAdReceived();
    public void onAdLoadSucceeded();
    public void onAdRewardActionCompleted(String rewards);
    public void onAdDisplayFailed();
    public void onAdWillDisplay();
    public void onAdDisplayed();

    public void onAdInteraction(String params);
    public void onAdDismissed();
    public void onUserLeftApplication();
 
      
   
    
}
