package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the InMobi SDK's entry point. It serves no ads and reaches no network: it logs each
 * value it is handed under the tag "InMobiSdk" and keeps whether init started it.
 */
public final class InMobiSdk {
    private static final String TAG = "InMobiSdk";
    private static boolean started;

    public enum LogLevel { NONE, ERROR, DEBUG }

    public enum AgeGroup {
        BELOW_18, BETWEEN_18_AND_24, BETWEEN_25_AND_29, BETWEEN_30_AND_34, BETWEEN_35_AND_44,
        BETWEEN_45_AND_54, BETWEEN_55_AND_65, ABOVE_65
    }

    public enum Gender { MALE, FEMALE }

    public enum Education { HIGH_SCHOOL_OR_LESS, COLLEGE_OR_GRADUATE, POST_GRADUATE_OR_ABOVE }

    private InMobiSdk() {
    }

    /** The last init decides: an empty account id leaves the SDK not started. */
    public static void init(Context context, String accountId, JSONObject consent,
                            SdkInitializationListener listener) {
        Log.d(TAG, "init " + accountId + " consent " + consent);
        started = accountId != null && !accountId.isEmpty();
        // The listener runs before init returns, whereas the InMobi SDK reports when its
        // asynchronous start-up ends.
        if (listener != null) {
            listener.onInitializationComplete(started ? null : new Error("Account id is empty: SDK not started"));
        }
    }

    public static void init(Context context, String accountId) {
        init(context, accountId, null, null);
    }

    public static boolean isSDKInitialized() {
        return started;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        Log.d(TAG, "updateGDPRConsent " + consent);
    }

    public static void setPublisherProvidedUnifiedId(JSONObject ids) {
        Log.d(TAG, "setPublisherProvidedUnifiedId " + ids);
    }

    public static void setLogLevel(LogLevel logLevel) {
        Log.d(TAG, "setLogLevel " + logLevel);
    }

    /**
     * Each targeting setter here only logs its value. The SDK keeps these values and sends them
     * with its ad requests.
     */
    public static void setAge(int age) {
        Log.d(TAG, "setAge " + age);
    }

    public static void setAgeGroup(AgeGroup ageGroup) {
        Log.d(TAG, "setAgeGroup " + ageGroup);
    }

    public static void setAreaCode(String areaCode) {
        Log.d(TAG, "setAreaCode " + areaCode);
    }

    public static void setPostalCode(String postalCode) {
        Log.d(TAG, "setPostalCode " + postalCode);
    }

    public static void setLocationWithCityStateCountry(String city, String state, String country) {
        Log.d(TAG, "setLocationWithCityStateCountry " + city + ", " + state + ", " + country);
    }

    public static void setYearOfBirth(int yearOfBirth) {
        Log.d(TAG, "setYearOfBirth " + yearOfBirth);
    }

    public static void setGender(Gender gender) {
        Log.d(TAG, "setGender " + gender);
    }

    public static void setEducation(Education education) {
        Log.d(TAG, "setEducation " + education);
    }

    public static void setInterests(String interests) {
        Log.d(TAG, "setInterests " + interests);
    }

    public static void setLocation(Location location) {
        Log.d(TAG, "setLocation " + location);
    }

    public static void setLanguage(String language) {
        Log.d(TAG, "setLanguage " + language);
    }
}
