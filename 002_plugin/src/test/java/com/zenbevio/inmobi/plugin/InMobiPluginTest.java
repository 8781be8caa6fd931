/*
 * Checks the second plugin's SDK calls, read back from the InMobiSdk log: init without consent,
 * consent built from two values, and language, log level and targeting, where values that do not
 * match or are null send nothing.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.location.Location;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiPluginTest {
    private InMobiPlugin plugin;

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new InMobiPlugin();
    }

    @Test
    public void initStartsTheSdkAndConsentCarriesBothKeys() {
        plugin.init("acc-2");
        // Consent becomes a JSON object with both keys, and gdpr stays numeric: 1, not "1".
        plugin.updateGDPRConsent(true, 1);
        assertEquals(List.of("init acc-2 consent null", "updateGDPRConsent {\"gdpr_consent_available\":true,\"gdpr\":1}"),
                logs("InMobiSdk"));
    }

    @Test
    public void languageLogLevelAndTargetingReachTheSdkAndUnknownNamesSetNothing() {
        Location location = new Location("gps");
        plugin.setLanguage("en");
        // ERROR is accepted and lowercase error is dropped.
        plugin.setLogLevel("ERROR");
        plugin.setLogLevel("error");
        plugin.setAge(70);
        // A lowercase enum name is accepted, while old and null are dropped.
        plugin.setAgeGroup("above_65");
        plugin.setAgeGroup("old");
        plugin.setAgeGroup(null);
        plugin.setYearOfBirth(1950);
        // GENDER_MALE sends MALE; a bare male and null send nothing.
        plugin.setGender("GENDER_MALE");
        plugin.setGender("male");
        plugin.setGender(null);
        // The EDUCATION_ name written without inner underscores maps to the SDK's underscored
        // value; the SDK spelling itself is dropped.
        plugin.setEducation("EDUCATION_HIGHSCHOOLORLESS");
        plugin.setEducation("HIGH_SCHOOL_OR_LESS");
        plugin.setEducation(null);
        plugin.setInterests("golf");
        plugin.setAreadCode("020");
        plugin.setAreadCode(null);
        plugin.setPostalCode("411001");
        plugin.setPostalCode(null);
        // A null city stops the whole city, state and country call; only the complete one below is
        // sent.
        plugin.setLocationWithCityStateCountry(null, "Maharashtra", "India");
        plugin.setLocationWithCityStateCountry("Pune", "Maharashtra", "India");
        plugin.setLocation(location);
        assertEquals(List.of("setLanguage en", "setLogLevel ERROR", "setAge 70", "setAgeGroup ABOVE_65",
                "setYearOfBirth 1950", "setGender MALE", "setEducation HIGH_SCHOOL_OR_LESS", "setInterests golf",
                "setAreaCode 020", "setPostalCode 411001", "setLocationWithCityStateCountry Pune, Maharashtra, India",
                "setLocation " + location), logs("InMobiSdk"));
    }
}
