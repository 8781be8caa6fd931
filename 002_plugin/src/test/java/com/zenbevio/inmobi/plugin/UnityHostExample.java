/*
 * Drives the plugin the way a game's scripts would, under Robolectric so that Android classes run
 * on the JVM. An activity is set up first. The plugin is then started and given consent, a log
 * level and user targeting. After that, a banner and an interstitial are each created, configured,
 * loaded and then destroyed or shown.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of part 002: plays the game's C# side, which creates the classes and calls their jobs
 * in the order a game would. It prints what the SDK stand-ins were handed and each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() {
        // Robolectric keeps android.util.Log output to itself unless it is given a stream, so this
        // line sends every Log.d to standard out, including the stubs' lines and the isReady line.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, and it runs before any
        // plugin object is built. Anything that later reads UnityPlayer.currentActivity therefore
        // gets a resumed activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityProxy unity = new UnityProxy();

        InMobiPlugin plugin = new InMobiPlugin();
        // init comes before any load because the InMobi banner and interstitial stubs fail a load
        // until their SDK has been started with a non-empty account id.
        plugin.init("4028cb8b2c3a0b45012c406824e800a5");
        plugin.updateGDPRConsent(true, 1);
        plugin.setLogLevel("Debug");
        plugin.setAge(30);
        plugin.setAgeGroup("BETWEEN_25_AND_29");
        plugin.setYearOfBirth(1994);
        plugin.setGender("GENDER_MALE");
        plugin.setEducation("EDUCATION_HIGHSCHOOLORLESS");
        plugin.setInterests("racing");
        plugin.setAreadCode("020");
        plugin.setPostalCode("411001");
        plugin.setLocationWithCityStateCountry("Pune", "Maharashtra", "India");
        plugin.setLocation(new Location("gps"));
        plugin.setLanguage("en");

        Banner banner = new Banner(unity.listener(UnityBannerAdListener.class));
        banner.create("1500000000001", 320, 50, 1);
        banner.setKeywords("racing");
        banner.setEnableAutoRefresh(false);
        banner.setRefreshInterval(60);
        banner.load();
        // destroy follows load at once. Any answer from the InMobi banner stub has already arrived
        // by then, since its load calls the listener before returning.
        banner.destroy();

        Interstitial interstitial = new Interstitial(unity.listener(UnityInterstitialAdListener.class));
        interstitial.create("1500000000002");
        interstitial.setKeywords("racing");
        interstitial.loadAd();
        // isReady is read between loading and showing. With the interstitial stub it turns true
        // only after a successful load and false again once the ad is shown.
        Log.d("Unity", "interstitial isReady " + interstitial.isReady());
        interstitial.show();
    }
}
