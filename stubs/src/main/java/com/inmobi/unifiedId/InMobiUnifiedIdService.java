package com.inmobi.unifiedId;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the InMobi SDK's unified id service. There is no id server: it keeps the pushed user
 * data and answers a fetch with it as JSON, logging under the tag "InMobiUnifiedIdService".
 */
public final class InMobiUnifiedIdService {
    private static final String TAG = "InMobiUnifiedIdService";
    private static InMobiUserDataModel pushed;

    private InMobiUnifiedIdService() {
    }

    public static void push(InMobiUserDataModel model) {
        Log.d(TAG, "push " + new JSONObject(model.values));
        pushed = model;
    }

    /**
     * The callback runs before this method returns and gets the pushed data itself, not ids
     * fetched from a server as the SDK would.
     */
    public static void fetchUnifiedIds(InMobiUnifiedIdInterface callback) {
        if (pushed == null) {
            callback.onFetchCompleted(null, new Error("No user data pushed"));
        } else {
            callback.onFetchCompleted(new JSONObject(pushed.values), null);
        }
    }

    public static void reset() {
        Log.d(TAG, "reset");
        pushed = null;
    }
}
