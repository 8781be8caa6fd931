/*
 * Bridges calls from Unity to the InMobi SDK's static setup and targeting methods. The constructor
 * captures the Unity activity and the init listener that init later passes to InMobiSdk.init.
 * Targeting values that arrive as strings are matched to SDK enums without regard to case, and
 * unknown or null values are skipped without any SDK call. Plain values such as age and interests
 * go through unchanged. The ad classes share the static helpers here: getUnityActivity for the
 * activity, mapToJsonString for event payloads and getDefaultExtras for the extras both ad loaders
 * attach.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import androidx.annotation.Keep;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.InMobiSdk.AgeGroup;
import com.inmobi.sdk.InMobiSdk.Education;
import com.inmobi.sdk.InMobiSdk.Gender;
import com.inmobi.sdk.SdkInitializationListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Native bridge for InMobi SDK
 */
public final class InMobiPlugin {
    private static final String TAG = "InMobiPlugin";

   /**
    * Captured once in the constructor and used only by init.
    */
   private Activity activity;

    private SdkInitializationListener initListener;
    private static Class<?> unityPlayerClass;
    private static Field currentActivityField;
 

    @Keep
    public InMobiPlugin(SdkInitializationListener initListener) {
        this.initListener = initListener;
        this.activity = getUnityActivity();
    }
    /**
     * Requires a non-null string, which setAgeGroup checks before calling. Matching ignores case,
     * so "between_18_and_24" gives BETWEEN_18_AND_24, and any other string gives null.
     */
    private InMobiSdk.AgeGroup parseAgeGroup(String ageGroup ){
        if(ageGroup.equalsIgnoreCase("BELOW_18")){
            return AgeGroup.BELOW_18;
        }
        else if(ageGroup.equalsIgnoreCase("BETWEEN_18_AND_24")){
            return AgeGroup.BETWEEN_18_AND_24;
        }else if(ageGroup.equalsIgnoreCase("BETWEEN_25_AND_29")){
            return AgeGroup.BETWEEN_25_AND_29;
        }else if(ageGroup.equalsIgnoreCase("BETWEEN_30_AND_34")){
            return AgeGroup.BETWEEN_30_AND_34;
        }else if(ageGroup.equalsIgnoreCase("BETWEEN_35_AND_44")){
            return AgeGroup.BETWEEN_35_AND_44;
        }else if(ageGroup.equalsIgnoreCase("BETWEEN_45_AND_54")){
            return AgeGroup.BETWEEN_45_AND_54;
        }else if(ageGroup.equalsIgnoreCase("BETWEEN_55_AND_65")){
            return AgeGroup.BETWEEN_55_AND_65;
        }else if(ageGroup.equalsIgnoreCase("ABOVE_65")){
            return AgeGroup.ABOVE_65;
        }
        return null;
    }
/**
 * Only "GENDER_MALE" and "GENDER_FEMALE", in any case, map to a value; any other string yields
 * null, and setGender then leaves the SDK unchanged.
 */
private InMobiSdk.Gender parseGender( String genderType){
    Log.d(TAG, "getGenderType method called");
    if(genderType.equalsIgnoreCase("GENDER_MALE")){
        return Gender.MALE;
    }else if(genderType.equalsIgnoreCase("GENDER_FEMALE")){
        return Gender.FEMALE;
    }
    return null;
}
/**
 * Accepts the three EDUCATION_ names in any case; other strings yield null, which setEducation
 * skips.
 */
private InMobiSdk.Education parseEducation(String eduType){
    
    Log.d(TAG, "getEducationtype method called");
    if(eduType.equalsIgnoreCase("EDUCATION_HIGHSCHOOLORLESS")){
        return Education.HIGH_SCHOOL_OR_LESS;
    }else if(eduType.equalsIgnoreCase("EDUCATION_COLLEGEORGRADUATE")){
        return Education.COLLEGE_OR_GRADUATE;
    }else if(eduType.equalsIgnoreCase("EDUCATION_POSTGRADUATEORABOVE")){
        return Education.POST_GRADUATE_OR_ABOVE;
    }
      
    return null;
}
 
     /**
     * Converts map of event information into a JSON string
     */
     static String mapToJsonString(Map<Object, Object> map) {
        Log.d(TAG, " mapToJSONObject method called");
        // A null map and a map that JSONObject cannot convert both give "{}", so listeners always
        // receive a JSON object string.
        if (map == null) {
            return "{}";
        }

        try {
            return new JSONObject(map).toString();
        } catch (Exception ex) {
            Log.i(TAG,"Error creating JSON" + (ex.getMessage()));
        }
        return "{}";
    }
 
    /**
     * Finds the current Unity activity via reflection
     */
    @Keep
    public static Activity getUnityActivity() {
        Activity activity = null;
        try {
            // Passing the class to get works because currentActivity is read as a static field,
            // whose object argument is ignored. Any failure, including a missing Unity player
            // class, prints the stack trace and returns null.
            unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            currentActivityField = unityPlayerClass.getField("currentActivity");

            activity = (Activity) currentActivityField.get(unityPlayerClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return activity;
    }

    
    @Keep
    public void setPublisherProvidedUnifiedId(HashMap<String,Object> params) {
        // The params map is converted twice, once for the log line and once for the SDK call.
        Log.d(TAG, "setPublisherProvidedUnifiedId method called for " + new JSONObject(params));
       InMobiSdk.setPublisherProvidedUnifiedId(new JSONObject(params));

    }
     /**
     * Initializes the Inmobi SDK with the given account ID
     * @param accountId a unique account id issued by InMobi
     * @param consentObj contains the correct consent key value pair
     */
    @Keep
    public void init(String accountId, HashMap<String,Object> consentObj) {
        Log.d(TAG, "init method called for " + accountId + " " + consentObj);
        // A null consent map reaches the SDK as a null JSONObject, not an empty one.
        JSONObject jsonObject = consentObj == null ? null : new JSONObject(consentObj);
        InMobiSdk.init(activity, accountId, jsonObject, initListener);
    }

    /**
     * Updates the GDPR consent with the given key value pairs
     */
    @Keep
    public void updateGdpr(HashMap<String,Object> consentObj) {
        Log.d(TAG, "updateGdpr method called for " + new JSONObject(consentObj));
        // The consent map becomes a JSONObject both for the log line and for the SDK update.
        InMobiSdk.updateGDPRConsent(new JSONObject(consentObj));
    }
    
    @Keep
    public void setLogLevel(String logLevel) {
        Log.d(TAG, "setLogLevel method called for " + logLevel);                                                                                                                                   
        // A switch on a null String throws NullPointerException, so null is skipped first.
        // Matching is exact: "None", "Debug" and "ERROR" set a level, and any other spelling
        // leaves the level unchanged.
        if(logLevel != null) {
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
                 default:
                 break;
            }
        }
    }
    
    @Keep
    public void setAge(int age) {
        Log.d(TAG, "setAgemethod called for "+age );

       
       // The value is passed on without a range check.
       InMobiSdk.setAge(age);
    }
    @Keep
    public void setAgeGroup(String ageGroup) {
        AgeGroup currentageGroupObject;
        Log.d(TAG, "setAgeGroupmethod called for "+ageGroup );
        if(ageGroup != null) {
           // Parsing runs only on non-null input, and the SDK is called only when a known group
           // matched.
           currentageGroupObject =this.parseAgeGroup(ageGroup);
           if(currentageGroupObject!=null) {
            InMobiSdk.setAgeGroup(currentageGroupObject);
           }
        }
    }
    
    
    @Keep
    public void setAreadCode(String areaCode) {
        Log.d(TAG, "setAreadCodemethod called for "+areaCode );
                                                                                                            

        // A null area code is skipped.
        if(null!=areaCode)
        InMobiSdk.setAreaCode(areaCode);
    }
    @Keep
    public void setPostalCode(String postalCode) {
        Log.d(TAG, "setPostalCodemethod called for "+postalCode );
        
        if(null!=postalCode)
        InMobiSdk.setPostalCode(postalCode);
    }
    
    
    @Keep
    public void setLocationWithCityStateCountry(String cityName ,String stateName,String countryName) {
        
        // The location is set only when all three parts are present; a single null drops the whole
        // call.
        if(cityName != null && stateName !=null && countryName !=null){
            InMobiSdk.setLocationWithCityStateCountry(cityName, stateName, countryName);        
        }
    }
    
    @Keep
    public void setYearOfBirth(int year) {
        Log.d(TAG, "setYearOfBirthmethod called for "+year );
              // The year goes to the SDK unchecked, like the age in setAge.
              InMobiSdk.setYearOfBirth(year);
    }
    
    @Keep
    public void setGender(String genderType) {
        InMobiSdk.Gender currentGenderType;
        Log.d(TAG, "setGendermethod called for "+genderType );
        if(genderType !=null){
            currentGenderType  = this.parseGender(genderType);
            if(null !=currentGenderType){
                InMobiSdk.setGender(currentGenderType);
            }
         }
     
    }
     @Keep
    public void setEducation(String eduType) {
        InMobiSdk.Education currentEduType;
        Log.d(TAG, "setEducationmethod called for "+eduType );
        
        if(eduType !=null){
            currentEduType=this.parseEducation(eduType);
            if(null!=currentEduType){
                InMobiSdk.setEducation(currentEduType);
            }
         }
    }
    
    @Keep
    public void setInterests(String interest) {
        InMobiSdk.setInterests(interest);
    }

    
    @Keep
    public void setLocation(Location location) {
        InMobiSdk.setLocation(location);
    }

    /**
     * Returns a new mutable map on each call, so changes made to one ad's copy do not carry over
     * to the next.
     */
    static Map<String, String> getDefaultExtras() {
        Map<String, String> extras = new HashMap<>();
        extras.put("tp", "p_unity");
        extras.put("tp-ver", "");
        return extras;
    }
}
