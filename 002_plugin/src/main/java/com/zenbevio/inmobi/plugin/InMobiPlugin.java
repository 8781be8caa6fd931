/*
 * Bridges Unity calls to the InMobi SDK's static settings and supplies helpers shared by Banner
 * and Interstitial. Most public methods log the call and forward it to an InMobiSdk setter. Text
 * for age group, gender and education is matched to SDK enums ignoring case, and null or unknown
 * text is dropped rather than passed on. The static helpers read Unity's current activity by
 * reflection, turn event maps into JSON text and build the tracking extras attached to each ad.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiPlugin {

    private static final String methodTag = "method called for ";

    private static final String TAG = "InMobiPlugin";

    static private Class<?> _unityPlayerClass;

    static private Field _unityPlayerActivityField;

    /**
     * Fetched when the plugin object is constructed, so init uses whichever activity was current
     * at that moment.
     */
    private Activity unityActivity = InMobiPlugin.getUnityActivity();

    public void init(String accountId) {
        Log.d(TAG, "init" + methodTag + accountId);

        InMobiSdk.init(unityActivity, accountId);
    }

    /**
     * Sends consent as a JSON object with the keys gdpr_consent_available and gdpr; if building it
     * throws, the stack trace is printed and the object is still sent.
     */
    public void updateGDPRConsent(boolean consentAvailable, int gdpr) {
        Log.d(TAG, "updateGDPRConsent" + methodTag);

        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", consentAvailable);
            consentObject.put("gdpr", gdpr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiSdk.updateGDPRConsent(consentObject);
    }

    public void setLogLevel(String logLevel) {
        Log.d(TAG,"setLogLevel"+ methodTag + logLevel);
        if (null == logLevel)
            return;
        // Matching here is exact and case-sensitive: only "None", "Debug" and "ERROR" change the
        // level, and any other text, such as "debug", leaves it as it was.
        switch (logLevel) {
            case "None":
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE);
                break;
            case "Debug":
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
                break;
            case "ERROR":
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.ERROR);
                break;
        }
    }

    public void setAge(int age) {
        Log.d(TAG,"setAge"+ methodTag + age);
        InMobiSdk.setAge(age);
    }

    public void setAgeGroup(String ageGroup) {
        Log.d(TAG,"setAgeGroup"+ methodTag + ageGroup);
        if (null != ageGroup) {
            InMobiSdk.AgeGroup group = getAgeGroup(ageGroup);
            if (null != group)
                InMobiSdk.setAgeGroup(group);
        }
    }

    /**
     * Returns the enum whose name equals the text ignoring case, so "below_18" gives BELOW_18;
     * unmatched text gives null, which setAgeGroup skips.
     */
    private InMobiSdk.AgeGroup getAgeGroup(String ageGroup) {

        if (ageGroup.equalsIgnoreCase("BELOW_18")) {
            return InMobiSdk.AgeGroup.BELOW_18;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_18_AND_24")) {
            return InMobiSdk.AgeGroup.BETWEEN_18_AND_24;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_25_AND_29")) {
            return InMobiSdk.AgeGroup.BETWEEN_25_AND_29;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_30_AND_34")) {
            return InMobiSdk.AgeGroup.BETWEEN_30_AND_34;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_35_AND_44")) {
            return InMobiSdk.AgeGroup.BETWEEN_35_AND_44;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_45_AND_54")) {
            return InMobiSdk.AgeGroup.BETWEEN_45_AND_54;
        } else if (ageGroup.equalsIgnoreCase("BETWEEN_55_AND_65")) {
            return InMobiSdk.AgeGroup.BETWEEN_55_AND_65;
        } else if (ageGroup.equalsIgnoreCase("ABOVE_65")) {
            return InMobiSdk.AgeGroup.ABOVE_65;
        }
        return null;
    }

    public void setAreadCode(String areaCode) {
        Log.d(TAG,"setAreadCode"+ methodTag + areaCode);
        if (null != areaCode)
            InMobiSdk.setAreaCode(areaCode);
    }

    public void setPostalCode(String postalCode) {
        Log.d(TAG,"setPostalCode"+ methodTag + postalCode);
        if (null != postalCode)
            InMobiSdk.setPostalCode(postalCode);
    }

    /**
     * Nothing is set unless all three parts are non-null.
     */
    public void setLocationWithCityStateCountry(String city, String state, String country) {
        if (null != city && null != state && null != country)
            InMobiSdk.setLocationWithCityStateCountry(city, state, country);
    }

    public void setYearOfBirth(int yearOfBirth) {
        Log.d(TAG,"setYearOfBirth"+ methodTag + yearOfBirth);
        InMobiSdk.setYearOfBirth(yearOfBirth);
    }

    public void setGender(String gender) {
        Log.d(TAG,"setGender"+ methodTag + gender);
        if (null != gender) {
            InMobiSdk.Gender genderType = getGenderType(gender);
            if (null != genderType) {
                InMobiSdk.setGender(genderType);
            }
        }
    }

    /**
     * Accepts GENDER_MALE or GENDER_FEMALE in any case and returns null for anything else, so
     * setGender then changes nothing.
     */
    private InMobiSdk.Gender getGenderType(String genderType) {
        Log.d(TAG, "getGenderType method called");
        if (genderType.equalsIgnoreCase("GENDER_MALE")) {
            return InMobiSdk.Gender.MALE;
        } else if (genderType.equalsIgnoreCase("GENDER_FEMALE")) {
            return InMobiSdk.Gender.FEMALE;
        }

        return null;
    }

    public void setEducation(String education) {
        Log.d(TAG,"setEducation"+ methodTag + education);
        if (null != education) {
            InMobiSdk.Education eduType = getEducationType(education);
            if (eduType != null) {
                InMobiSdk.setEducation(eduType);
            }
        }
    }

    /**
     * The accepted names carry an EDUCATION_ prefix and differ from the enum names; for example,
     * EDUCATION_HIGHSCHOOLORLESS maps to HIGH_SCHOOL_OR_LESS, and unmatched text gives null.
     */
    private InMobiSdk.Education getEducationType(String eduType) {
        Log.d(TAG, "getEducationtype method called");
        if (eduType.equalsIgnoreCase("EDUCATION_HIGHSCHOOLORLESS")) {
            return InMobiSdk.Education.HIGH_SCHOOL_OR_LESS;
        } else if (eduType.equalsIgnoreCase("EDUCATION_COLLEGEORGRADUATE")) {
            return InMobiSdk.Education.COLLEGE_OR_GRADUATE;
        } else if (eduType.equalsIgnoreCase("EDUCATION_POSTGRADUATEORABOVE")) {
            return InMobiSdk.Education.POST_GRADUATE_OR_ABOVE;
        }

        return null;
    }

    /**
     * Unlike the setters above, this one and the two after it pass their value straight through,
     * with no null check and no logging.
     */
    public void setLanguage(String language) {
        InMobiSdk.setLanguage(language);
    }

    public void setInterests(String interests) {
        InMobiSdk.setInterests(interests);
    }

    public void setLocation(Location location) {
        InMobiSdk.setLocation(location);
    }

    /**
     * Used by the ad wrappers for click and reward details. A null map, or any exception while
     * building the JSON, yields "{}". For example, a map holding key "a" with value 1 gives
     * {"a":1}.
     */
    static String mapToJsonString(Map<Object, Object> map) {
        Log.d(TAG, " mapToJSONObject method called");
        if (null == map) {
            return "{}";
        }
        try {
            return new JSONObject(map).toString();
        } catch (Exception e) {
            Log.i(TAG, "Error creating JSON" + e.getMessage());
        }
        return "{}";
    }

    /**
     * Builds a new map on each call, so each ad receives its own map object holding the keys tp
     * and tp-ver.
     */
    static Map<String, String> getTpParams() {
        Map<String, String> tpData = new HashMap<>();
        tpData.put("tp", "p_unity");
        tpData.put("tp-ver", "");
        return tpData;
    }

    /**
     * use reflection to require current Unity Activity
     *
     * @return (Activity) com.unity3d.player.UnityPlayer.currentActivity
     */
    public static Activity getUnityActivity() {
        // Reads the public static field currentActivity of com.unity3d.player.UnityPlayer; because
        // the field is static, the object passed to get is ignored. Any exception, such as the
        // class being absent, is printed and null is returned.
        Activity result = null;
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
            result = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
