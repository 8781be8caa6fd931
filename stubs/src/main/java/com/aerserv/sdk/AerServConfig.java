package com.aerserv.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the AerServ SDK's ad request settings. The stand-in's banner and interstitial load
 * through it: the request is logged under the ad's tag and the answer goes to the event listener.
 */
public class AerServConfig {
    private final String placementId;
    private AerServEventListener listener;
    private boolean preload;
    private int refreshInterval;
    private Map<String, String> pubKeys;
    private boolean debug;

    public AerServConfig(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setEventListener(AerServEventListener listener) {
        this.listener = listener;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setPubKeys(Map<String, String> pubKeys) {
        this.pubKeys = pubKeys;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Returns whether the ad loaded. */
    boolean load(String tag) {
        if (!AerServSdk.started) {
            send(AerServEvent.AD_FAILED, placementId, "AerServ SDK not started: call init first");
            return false;
        }
        Log.d(tag, "load " + placementId + " preload " + preload + " refreshInterval " + refreshInterval
                + " pubKeys " + pubKeys + " debug " + debug);
        send(AerServEvent.AD_LOADED);
        return true;
    }

    void send(AerServEvent event, Object... args) {
        if (listener != null) {
            listener.onAerServEvent(event, Arrays.asList(args));
        }
    }
}
