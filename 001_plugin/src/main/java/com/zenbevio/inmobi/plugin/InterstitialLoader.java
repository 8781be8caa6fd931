/*
 * Runs on the UI thread when Interstitial.create posts it. It creates the interstitial with its
 * event listener from the numeric ad unit ID, then attaches the shared default extras.
 */
package com.zenbevio.inmobi.plugin;

import com.inmobi.ads.InMobiInterstitial;

class InterstitialLoader implements Runnable{

    final String adUnitId;
    final Interstitial interstitial;

    InterstitialLoader(Interstitial interstitial , String adUnitId ){
        this.interstitial=interstitial;
        this.adUnitId=adUnitId;
    }

    @Override
    public void run() {
        interstitial.interstitialAd = new InMobiInterstitial(interstitial.activity, Long.valueOf(adUnitId), new InterstitialEventListener(this ));
        interstitial.interstitialAd.setExtras(InMobiPlugin.getDefaultExtras());
    }
    
}
