package com.zenbevio.inmobi.plugin.unifiedId;

import androidx.annotation.Keep;

/**
 * Response passed to the unity listener.
 * Carries the fetched unified ids and the error message as strings
 * instead of the SDK's JSONObject and Error objects.
 */
@Keep
public final class OnFetchCompletedUnityResponse {
    String unifiedIds;
    String error;

    /**
     * Either value may be null. The service passes null when the SDK reports no ids or no error.
     */
    public OnFetchCompletedUnityResponse(String unifiedIds, String error) {
        this.unifiedIds = unifiedIds;
        this.error = error;
    }

    public String getUnifiedIds() {
        return unifiedIds;
    }

    public String getError() {
        return error;
    }
}
