/*
 * Callback interface that InMobiUnifiedIdService uses to pass each fetch result, converted to
 * strings, to the Unity side.
 */
package com.zenbevio.inmobi.plugin.unifiedId;

import androidx.annotation.Keep;

@Keep
public interface UnityOnFetchUnifiedIdListener {
    /**
     * Either field of the response is null when the SDK passes null ids or no error.
     */
    void onFetchCompleted(OnFetchCompletedUnityResponse response);
}
