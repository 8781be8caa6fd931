package com.inmobi.ads;

import android.content.Context;
import android.util.Log;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

/**
 * Stand-in for the InMobi SDK's interstitial. It shows no ad and reaches no network: load logs the
 * request under the tag "InMobiInterstitial" and answers the listener at once.
 */
public class InMobiInterstitial {
    private static final String TAG = "InMobiInterstitial";
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private Map<String, String> extras;
    private String keywords;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void load() {
        if (!InMobiSdk.isSDKInitialized()) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus("InMobi SDK not started: call init first"));
            return;
        }
        Log.d(TAG, "load " + placementId + " extras " + extras + " keywords " + keywords);
        listener.onAdReceived(this);
        ready = true;
        listener.onAdLoadSucceeded(this);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No full-screen ad is opened here, only the callbacks fire. The SDK's show opens the ad in
     * its own screen.
     */
    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        listener.onAdWillDisplay(this);
        ready = false;
        listener.onAdDisplayed(this);
    }
}
