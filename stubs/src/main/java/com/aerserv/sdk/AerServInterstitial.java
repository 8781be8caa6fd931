package com.aerserv.sdk;

/**
 * Stand-in for the AerServ SDK's interstitial. It shows no ad: it loads through the config when
 * built, logging under the tag "AerServInterstitial".
 */
public class AerServInterstitial {
    private final AerServConfig config;
    private final boolean loaded;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
        loaded = config.load("AerServInterstitial");
    }

    public void show() {
        if (loaded) {
            config.send(AerServEvent.AD_IMPRESSION);
        }
    }
}
