/*
 * Runs every public job of the plugin once, in the order a game would call them, with no
 * assertions. Its output is the log, echoed to standard output, of what the SDK was handed and
 * what came back. InMobi setup and targeting come first, then an InMobi banner and interstitial,
 * then the AerServ SDK with its banner and interstitial, and last the unified-id service.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.player.UnityPlayer;
import com.zenbevio.inmobi.plugin.AS.ASBannerWrapper;
import com.zenbevio.inmobi.plugin.AS.ASInterstitialWrapper;
import com.zenbevio.inmobi.plugin.AS.ASUnityAdEventListener;
import com.zenbevio.inmobi.plugin.AS.AerServSdkPlugin;
import com.zenbevio.inmobi.plugin.unifiedId.InMobiUnifiedIdService;
import com.zenbevio.inmobi.plugin.unifiedId.InMobiUserDataModel;
import com.zenbevio.inmobi.plugin.unifiedId.InMobiUserDataTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * The start of part 001: plays the game's C# side, which creates the classes and calls their jobs
 * in the order a game would. It prints what the SDK stand-ins were handed and each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() throws InterruptedException {
        // Echoes Robolectric's captured log to standard output, which is the only output of this
        // run.
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // One proxy serves every listener, so its lines under the Unity tag interleave all
        // callbacks in arrival order.
        UnityProxy unity = new UnityProxy();
        HashMap<String, Object> consent = new HashMap<>();
        consent.put("gdpr_consent_available", true);
        consent.put("gdpr", "1");

        InMobiPlugin plugin = new InMobiPlugin(unity.listener(SdkInitializationListener.class));
        plugin.init("4028cb8b2c3a0b45012c406824e800a5", consent);
        plugin.updateGdpr(consent);
        HashMap<String, Object> publisherIds = new HashMap<>();
        publisherIds.put("sha256", "5e884898da28047151d0e56f8dc6292773603d0d6aabbdd62a11ef721d1542d8");
        plugin.setPublisherProvidedUnifiedId(publisherIds);
        // Debug is one of the exact names setLogLevel accepts.
        plugin.setLogLevel("Debug");
        plugin.setAge(30);
        // Each targeting value below is written in the form the plugin accepts; other spellings
        // would send nothing.
        plugin.setAgeGroup("BETWEEN_25_AND_29");
        plugin.setYearOfBirth(1994);
        plugin.setGender("GENDER_FEMALE");
        plugin.setEducation("EDUCATION_COLLEGEORGRADUATE");
        plugin.setInterests("puzzles");
        plugin.setAreadCode("020");
        plugin.setPostalCode("411001");
        plugin.setLocationWithCityStateCountry("Pune", "Maharashtra", "India");
        plugin.setLocation(new Location("gps"));

        Banner banner = new Banner(unity.listener(UnityBannerAdListener.class));
        banner.create("1500000000001", 320, 50, 5);
        banner.setKeywords("puzzles,casual");
        banner.setEnableAutoRefresh(true);
        banner.setRefreshInterval(60);
        banner.load();
        // Destroyed right after load, which also removes its overlay from the screen.
        banner.destroy();

        Interstitial interstitial = new Interstitial(unity.listener(UnityInterstitialAdListener.class));
        interstitial.create("1500000000002");
        interstitial.setKeywords("puzzles");
        interstitial.loadAd();
        // After a successful load this prints true.
        Log.d("Unity", "interstitial isReady " + interstitial.isReady());
        // Showing uses up the loaded ad, so isReady turns false afterwards.
        interstitial.show();

        AerServSdkPlugin aerServ = new AerServSdkPlugin(unity.listener(SdkInitializationListener.class));
        // The same consent map is reused for the AerServ SDK.
        aerServ.initSdk("1000741", consent);
        aerServ.enableDebugLogs(true);
        Log.d("Unity", "AerServ SDK version " + aerServ.getSdkVersion());
        aerServ.updateGdprConsentObject(consent);
        aerServ.setAdapterGdprConsent(consent);
        HashMap<String, String> pubKeys = new HashMap<>();
        pubKeys.put("level", "3");

        ASBannerWrapper asBanner = new ASBannerWrapper(unity.listener(ASUnityAdEventListener.class));
        asBanner.create("1000741", 320, 50, 1);
        asBanner.setPubKeywords(pubKeys);
        asBanner.setEnableAutoRefresh(true);
        asBanner.setDebug(true);
        asBanner.load();
        asBanner.show();
        // Killed right after show, which empties and detaches the AerServ banner's overlay.
        asBanner.kill();

        ASInterstitialWrapper asInterstitial = new ASInterstitialWrapper(unity.listener(ASUnityAdEventListener.class));
        asInterstitial.create("1000742");
        asInterstitial.setPubKeywords(pubKeys);
        asInterstitial.setDebug(true);
        asInterstitial.load();
        asInterstitial.show();
        // AerServ ad events arrive on other threads. The pause gives them time to be logged before
        // the unified-id calls start.
        Thread.sleep(500);

        InMobiUnifiedIdService unifiedIds = new InMobiUnifiedIdService(response ->
                Log.d("Unity", "onFetchCompleted " + response.getUnifiedIds() + " error " + response.getError()));
        HashMap<String, String> extras = new HashMap<>();
        extras.put("player", "42");
        // Pushes hashed identifiers plus extras. The fetch that follows reports them back as JSON.
        unifiedIds.push(new InMobiUserDataModel.Builder()
                .phoneNumber(new InMobiUserDataTypes.Builder().md5("0e0c2b7e6b2f4ba1a1a0b4c5d6e7f809").build())
                .emailId(new InMobiUserDataTypes.Builder().sha256("b4c9a289323b21a01c3e940f150eb9b8c542587f1abfd8f0e1cc1ffc5e475514").build())
                .extras(extras)
                .build());
        unifiedIds.fetchUnifiedIds();
        // reset clears the pushed data, so any later fetch would report the error "No user data
        // pushed".
        unifiedIds.reset();
    }
}
