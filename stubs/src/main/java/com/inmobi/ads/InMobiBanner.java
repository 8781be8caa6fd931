package com.inmobi.ads;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

/**
 * Stand-in for the InMobi SDK's banner view. It draws no ad and reaches no network: load logs the
 * request under the tag "InMobiBanner" and answers the listener at once.
 */
public class InMobiBanner extends RelativeLayout {
    private static final String TAG = "InMobiBanner";
    private final long placementId;
    private Map<String, String> extras;
    private BannerAdEventListener listener;
    private String keywords;
    private boolean autoRefresh = true;
    private int refreshInterval;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setEnableAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * Both auto refresh and the interval are only logged here. The SDK, with auto refresh on,
     * reloads the banner on that interval.
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void load() {
        if (!InMobiSdk.isSDKInitialized()) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus("InMobi SDK not started: call init first"));
            return;
        }
        Log.d(TAG, "load " + placementId + " extras " + extras + " keywords " + keywords
                + " autoRefresh " + autoRefresh + " refreshInterval " + refreshInterval);
        // The listener is called before load returns, whereas the SDK's load is asynchronous and
        // answers after a network request.
        listener.onAdLoadSucceeded(this);
    }
}
