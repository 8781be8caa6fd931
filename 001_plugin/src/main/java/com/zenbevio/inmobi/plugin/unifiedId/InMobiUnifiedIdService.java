package com.zenbevio.inmobi.plugin.unifiedId;

import androidx.annotation.Keep;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

/**
 * The InMobi Unified ID (IUP) service. The service handles the IUP operations
 * offered by the SDK.
 */
public final class InMobiUnifiedIdService {

    /* our instance of unity listener to receive response from InMobi Unified Id interface */
    UnityOnFetchUnifiedIdListener unityListener;

    /* SDK callback that forwards the fetch result to the unity listener */
    InMobiUnifiedIdInterface unifiedIdCallback =
            new InMobiUnifiedIdInterface() {
                @Override
                public void onFetchCompleted(JSONObject unifiedIds, Error error) {
                    // A null JSONObject or Error becomes a null string, not empty text, so the
                    // listener must check each field for null.
                    unityListener.onFetchCompleted(new OnFetchCompletedUnityResponse(
                            unifiedIds == null ? null : unifiedIds.toString(),
                            error == null ? null : error.getMessage()
                    ));
                }
            };

    @Keep
    public InMobiUnifiedIdService(UnityOnFetchUnifiedIdListener listener) {
        unityListener = listener;
    }
    /**
     * Utility method to convert our Unity InMobiUserDataTypes to InMobiUserDataTypes of SDK.
     *
     * @param unityInMobiUserDataTypes InMobi Unified Id dataTypes of Unity
     * @return converted InMobiUserDataTypes of SDK
     */
    private com.inmobi.unifiedId.InMobiUserDataTypes toSdkUserDataTypes(
            InMobiUserDataTypes unityInMobiUserDataTypes
    ) {
        com.inmobi.unifiedId.InMobiUserDataTypes sdkDataTypes = null;
        // A missing phone or email stays null, so the SDK builder gets null for that field.
        if (unityInMobiUserDataTypes != null) {
            sdkDataTypes = new com.inmobi.unifiedId.InMobiUserDataTypes.Builder()
                    .md5(unityInMobiUserDataTypes.getMd5())
                    .sha1(unityInMobiUserDataTypes.getSha1())
                    .sha256(unityInMobiUserDataTypes.getSha256())
                    .build();
        }
        return sdkDataTypes;
    }

    @Keep
    public void fetchUnifiedIds() {
        com.inmobi.unifiedId.InMobiUnifiedIdService.fetchUnifiedIds(unifiedIdCallback);
    }

    @Keep
    public void push(InMobiUserDataModel unityInMobiUserDataModel) {
        com.inmobi.unifiedId.InMobiUserDataModel.Builder builder =
                new com.inmobi.unifiedId.InMobiUserDataModel.Builder();

        // The model's extras map goes to the SDK builder as the same map; only the two hash groups
        // are rebuilt as SDK types.
        builder.phoneNumber(toSdkUserDataTypes(unityInMobiUserDataModel.getPhoneNumber()))
                .emailId(toSdkUserDataTypes(unityInMobiUserDataModel.getEmailId()))
                .extras(unityInMobiUserDataModel.getExtras());

        com.inmobi.unifiedId.InMobiUnifiedIdService.push(builder.build());
    }

    @Keep
    public void reset() {
        com.inmobi.unifiedId.InMobiUnifiedIdService.reset();
    }
}
