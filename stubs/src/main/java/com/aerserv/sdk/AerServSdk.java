package com.aerserv.sdk;

import android.app.Activity;
import android.util.Log;

import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

/**
 * Stand-in for the AerServ SDK's entry point. It serves no ads and reaches no network: it logs each
 * value it is handed under the tag "AerServSdk" and keeps whether init started it.
 */
public final class AerServSdk {
    private static final String TAG = "AerServSdk";
    static boolean started;

    private AerServSdk() {
    }

    /** The last init decides: an empty app id leaves the SDK not started. */
    public static void init(Activity activity, String appId, JSONObject consent, SdkInitializationListener listener) {
        Log.d(TAG, "init " + appId + " consent " + consent);
        started = appId != null && !appId.isEmpty();
        listener.onInitializationComplete(started ? null : new Error("App id is empty: SDK not started"));
    }

    public static String getSdkVersion() {
        // This returns a fixed string, whereas the AerServ SDK reports its own version.
        return "stand-in 1.0";
    }

    public static void setGdprConsent(JSONObject consent) {
        Log.d(TAG, "setGdprConsent " + consent);
    }

    public static void setAdapterGdprConsent(JSONObject consent) {
        Log.d(TAG, "setAdapterGdprConsent " + consent);
    }
}
