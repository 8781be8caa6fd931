/*
 * Drives the AerServ side of the plugin against the SDK classes on the test classpath and checks
 * what reaches the SDK and what reaches the game. Each test starts the SDK, creates a wrapper
 * around the shared recording listener, changes settings, then loads and shows. What the SDK was
 * handed is read back per log tag with UnityProxy.logs, and the listener's callbacks come from
 * unity.calls. Ad callbacks arrive on other threads, so they are gathered with a timed wait and
 * compared as sets, not lists.
 */
package com.zenbevio.inmobi.plugin.AS;

import static com.zenbevio.inmobi.plugin.UnityProxy.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServSdk;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.player.UnityPlayer;
import com.zenbevio.inmobi.plugin.UnityProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AerServTest {
    /**
     * Records every callback of the ad listener below. Only ad events should land here, which is
     * why startSdk uses a proxy of its own.
     */
    private final UnityProxy unity = new UnityProxy();
    private Activity activity;
    private ASUnityAdEventListener listener;
    /**
     * Publisher keywords handed to the wrappers. With a single entry, the HashMap prints as
     * {level=3} in the load log lines.
     */
    private final HashMap<String, String> pubKeys = new HashMap<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Banners are expected in this activity's content view, which is where
        // UnityProxy.lastOverlay looks, so it becomes Unity's current activity before any wrapper
        // is created.
        UnityPlayer.currentActivity = activity;
        listener = unity.listener(ASUnityAdEventListener.class);
        pubKeys.put("level", "3");
    }

    private void startSdk() {
        // A fresh UnityProxy takes the onInitializationComplete callback, which keeps it out of
        // unity.calls so that events(2) counts only ad events.
        new AerServSdkPlugin(new UnityProxy().listener(SdkInitializationListener.class)).initSdk("1000741", new HashMap<>());
    }

    /** Events reach the listener on their own threads, in any order. */
    private Set<String> events(int count) throws InterruptedException {
        // A set makes the comparison ignore arrival order. await gives up after five seconds even
        // if fewer than count have come, and the set assertion then fails on the shortfall.
        return new HashSet<>(unity.await(count));
    }

    @Test
    public void sdkPluginStartsTheSdkAndHandsItTheConsentAndLogLevel() {
        AerServSdkPlugin plugin = new AerServSdkPlugin(unity.listener(SdkInitializationListener.class));
        HashMap<String, Object> consent = new HashMap<>();
        consent.put("gdpr", "1");
        plugin.initSdk("1000741", consent);
        // Consent is handed over twice more, once as the general GDPR object and once for
        // adapters, and each is logged as JSON under the AerServSdk tag.
        plugin.updateGdprConsentObject(consent);
        plugin.setAdapterGdprConsent(consent);
        // true becomes DEBUG and false becomes ERROR on the InMobi SDK, as the InMobiSdk log lines
        // below show.
        plugin.enableDebugLogs(true);
        plugin.enableDebugLogs(false);
        // Initialization calls back at once with a null error, so unity.calls can be read without
        // waiting.
        assertEquals(List.of("onInitializationComplete[null]"), unity.calls);
        assertEquals(List.of("init 1000741 consent {\"gdpr\":\"1\"}", "setGdprConsent {\"gdpr\":\"1\"}",
                "setAdapterGdprConsent {\"gdpr\":\"1\"}"), logs("AerServSdk"));
        assertEquals(List.of("setLogLevel DEBUG", "setLogLevel ERROR"), logs("InMobiSdk"));
        assertEquals(AerServSdk.getSdkVersion(), plugin.getSdkVersion());
    }

    @Test
    public void bannerByAlignmentLoadsWithRefreshTurnedOnShowsAndIsKilled() throws InterruptedException {
        startSdk();
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        // Position 1 puts the banner at bottom centre. At xhdpi one dp is two pixels, so the width
        // of 320 becomes 640 pixels.
        banner.create("1000741", 320, 50, 1);
        LinearLayout layout = UnityProxy.lastOverlay(activity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());
        assertEquals(640, layout.getChildAt(0).getLayoutParams().width);

        banner.setPubKeywords(pubKeys);
        banner.setEnableAutoRefresh(true);
        banner.setDebug(true);
        // With auto-refresh on and no interval set, the load carries a refresh interval of 30.
        // Preload is true in every load logged in these tests.
        banner.load();
        banner.show();
        assertEquals(Set.of("onAdLoadSucceeded", "onAdImpression"), events(2));
        assertEquals(List.of("load 1000741 preload true refreshInterval 30 pubKeys {level=3} debug true"),
                logs("AerServBanner"));

        // kill empties the overlay and detaches it from the screen. The show that follows has no
        // assertion; it only has to run without throwing on a killed banner.
        banner.kill();
        assertEquals(0, layout.getChildCount());
        assertNull(layout.getParent());
        banner.show();
    }

    @Test
    public void bannerByXyIsPlacedByMarginsAndRefreshOnKeepsAnIntervalThatOffClears() {
        startSdk();
        ASBannerWrapper banner = new ASBannerWrapper(listener);
        // The five-argument create places the banner by x and y instead of by alignment. x 10 and
        // y 20 become margins of 20 and 40 pixels at two pixels per dp, and the layout is anchored
        // top-start.
        banner.create("1000741", 320, 50, 10, 20);
        LinearLayout layout = UnityProxy.lastOverlay(activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.START | Gravity.TOP, layout.getGravity());
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);

        // An interval set before auto-refresh is sent while refresh is on (45 in the first load)
        // and sent as 0 once refresh is off, as the second load shows.
        banner.setRefreshInterval(45);
        banner.setEnableAutoRefresh(true);
        banner.load();
        banner.setEnableAutoRefresh(false);
        banner.load();
        assertEquals(List.of("load 1000741 preload true refreshInterval 45 pubKeys null debug false",
                "load 1000741 preload true refreshInterval 0 pubKeys null debug false"), logs("AerServBanner"));
    }

    @Test
    public void interstitialShowBeforeLoadLogsTheErrorThenLoadsAndShows() throws InterruptedException {
        startSdk();
        ASInterstitialWrapper interstitial = new ASInterstitialWrapper(listener);
        interstitial.create("1000742");
        interstitial.setPubKeywords(pubKeys);
        interstitial.setDebug(true);
        // Showing before any load only logs the error under the [InMobi] tag and makes no listener
        // call.
        interstitial.show();
        assertEquals(List.of("Please call load() before show()"), logs("[InMobi]"));

        // Load then show gives the same two events as the banner. The interstitial's load logs a
        // refresh interval of 0.
        interstitial.load();
        interstitial.show();
        assertEquals(Set.of("onAdLoadSucceeded", "onAdImpression"), events(2));
        assertEquals(List.of("load 1000742 preload true refreshInterval 0 pubKeys {level=3} debug true"),
                logs("AerServInterstitial"));
    }

    @Test
    public void eventWrapperTurnsEventsAndTheirArgumentsIntoListenerCalls() throws InterruptedException {
        // The wrapper is fed raw SDK events and argument lists directly; no SDK is started in this
        // test.
        ASUnityEventListenerWrapper wrapper = new ASUnityEventListenerWrapper(activity, listener);
        // A two-item failure list reaches the listener joined with a bar, and a one-item list
        // passes as it is. The empty list is sent as an edge case, and the expected set has no
        // entry for it.
        wrapper.onAerServEvent(AerServEvent.AD_FAILED, List.of("1000741", "no fill"));
        wrapper.onAerServEvent(AerServEvent.AD_FAILED, List.of("timeout"));
        wrapper.onAerServEvent(AerServEvent.AD_FAILED, List.of());
        // Transaction and currency objects are flattened into string maps. The price 1.5 prints as
        // 1.5, and the currency amount 10 prints as 10.0.
        wrapper.onAerServEvent(AerServEvent.SHOW_TRANSACTION,
                List.of(new AerServTransactionInformation("buyer", 1.5, "example.com", "dsp-7", "exchange")));
        wrapper.onAerServEvent(AerServEvent.VC_REWARDED, List.of(new AerServVirtualCurrency("coins", 10)));
        wrapper.onAerServEvent(AerServEvent.AD_CLICKED, List.of());

        HashMap<String, String> transaction = new HashMap<>();
        transaction.put("buyerName", "buyer");
        transaction.put("buyerPrice", "1.5");
        transaction.put("adomain", "example.com");
        transaction.put("dspId", "dsp-7");
        transaction.put("adSourceName", "exchange");
        HashMap<String, String> currency = new HashMap<>();
        currency.put("name", "coins");
        currency.put("amount", "10.0");
        Set<String> expected = Set.of("onAdLoadFailed[1000741|no fill]", "onAdLoadFailed[timeout]",
                "onAdShowWithTransaction[" + transaction + "]", "onDidVirtualCurrencyReward[" + currency + "]",
                "onAdClicked");
        // Waits for one more callback than expected, so any extra call would appear in the set and
        // fail the comparison. When no extra call comes, the wait ends after five seconds.
        assertEquals(expected, events(expected.size() + 1));
    }
}
