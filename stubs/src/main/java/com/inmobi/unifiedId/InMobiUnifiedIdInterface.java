package com.inmobi.unifiedId;

import org.json.JSONObject;

/**
 * Stand-in for the InMobi SDK's unified id callback: the ids, or null and an error.
 */
public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject unifiedIds, Error error);
}
