/*
 * Checks that each InMobiPlugin job reaches the SDK in the expected form, read back from the
 * InMobiSdk log tag. Maps such as consent are sent as JSON text. Targeting names are matched to
 * SDK values, and any value that does not match, or is null, sends nothing at all. Initialization
 * reports to a recording proxy, including the error case.
 */
package com.zenbevio.inmobi.plugin;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;

import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiPluginTest {
    private final UnityProxy unity = new UnityProxy();
    private InMobiPlugin plugin;

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plugin reports initialization to this recording proxy.
        plugin = new InMobiPlugin(unity.listener(SdkInitializationListener.class));
    }

    @Test
    public void initHandsTheSdkTheConsentAsJsonAndTheListenerHearsCompletion() {
        HashMap<String, Object> consent = new HashMap<>();
        consent.put("gdpr", "1");
        // A successful init logs the consent as JSON and calls back with a null error.
        plugin.init("acc-1", consent);
        assertEquals(List.of("init acc-1 consent {\"gdpr\":\"1\"}"), logs("InMobiSdk"));
        assertEquals(List.of("onInitializationComplete[null]"), unity.calls);
    }

    @Test
    public void initWithAnEmptyAccountIdReachesTheListenerAsAnError() {
        // The empty id is still passed to the SDK, which is why the logged line has two spaces,
        // and a null consent is logged as null. The listener gets an Error, and the test does not
        // fix its message.
        plugin.init("", null);
        assertEquals(List.of("init  consent null"), logs("InMobiSdk"));
        assertTrue(unity.calls.get(0).startsWith("onInitializationComplete[java.lang.Error: "));
    }

    @Test
    public void consentAndPublisherIdReachTheSdkAsJson() {
        HashMap<String, Object> values = new HashMap<>();
        values.put("gdpr", "0");
        plugin.updateGdpr(values);
        plugin.setPublisherProvidedUnifiedId(values);
        // Both maps reach the SDK as JSON text.
        assertEquals(List.of("updateGDPRConsent {\"gdpr\":\"0\"}", "setPublisherProvidedUnifiedId {\"gdpr\":\"0\"}"),
                logs("InMobiSdk"));
    }

    @Test
    public void logLevelTakesOnlyTheThreeExactNames() {
        // Only None, Debug and ERROR are accepted, each matched exactly as written. Other
        // spellings, Verbose and null log nothing.
        for (String name : new String[]{"None", "Debug", "ERROR", "debug", "Error", "Verbose", null}) {
            plugin.setLogLevel(name);
        }
        assertEquals(List.of("setLogLevel NONE", "setLogLevel DEBUG", "setLogLevel ERROR"), logs("InMobiSdk"));
    }

    @Test
    public void audienceTargetingMapsKnownNamesAndSetsNothingForOthers() {
        plugin.setAge(30);
        // A lowercase enum name is accepted, so between_25_and_29 works while 25-29 and null are
        // dropped.
        plugin.setAgeGroup("between_25_and_29");
        plugin.setAgeGroup("25-29");
        plugin.setAgeGroup(null);
        plugin.setYearOfBirth(1994);
        // Gender takes the GENDER_-prefixed name, lowercase included, and sends the value without
        // the prefix. A bare FEMALE is ignored.
        plugin.setGender("gender_female");
        plugin.setGender("FEMALE");
        plugin.setGender(null);
        // Education takes the EDUCATION_ name written without inner underscores and sends the
        // SDK's underscored value. The SDK spelling itself is ignored, and so is null.
        plugin.setEducation("EDUCATION_POSTGRADUATEORABOVE");
        plugin.setEducation("POST_GRADUATE_OR_ABOVE");
        plugin.setEducation(null);
        plugin.setInterests("puzzles");
        assertEquals(List.of("setAge 30", "setAgeGroup BETWEEN_25_AND_29", "setYearOfBirth 1994", "setGender FEMALE",
                "setEducation POST_GRADUATE_OR_ABOVE", "setInterests puzzles"), logs("InMobiSdk"));
    }

    @Test
    public void placeTargetingSendsCityStateCountryOnlyWhenAllThreeAreGiven() {
        Location location = new Location("gps");
        // Null area and postal codes are skipped rather than sent.
        plugin.setAreadCode("020");
        plugin.setAreadCode(null);
        plugin.setPostalCode("411001");
        plugin.setPostalCode(null);
        // City, state and country are sent together only when none of them is null, so this first
        // call sends nothing.
        plugin.setLocationWithCityStateCountry("Pune", "Maharashtra", null);
        plugin.setLocationWithCityStateCountry("Pune", "Maharashtra", "India");
        plugin.setLocation(location);
        assertEquals(List.of("setAreaCode 020", "setPostalCode 411001",
                "setLocationWithCityStateCountry Pune, Maharashtra, India", "setLocation " + location), logs("InMobiSdk"));
    }
}
