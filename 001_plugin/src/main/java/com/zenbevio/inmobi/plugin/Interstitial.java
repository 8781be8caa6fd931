/*
 * Wraps one InMobi interstitial for Unity. create posts an InterstitialLoader that builds the ad
 * on the UI thread. loadAd, show and setKeywords post work that uses that ad, so create must come
 * first, and queued calls from one thread keep their order. Only isReady runs on the caller's
 * thread.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;

import androidx.annotation.Keep;

import com.inmobi.ads.InMobiInterstitial;

public class Interstitial{

    /**
     * volatile because InterstitialLoader writes it on the UI thread while isReady reads it from
     * the calling thread; this makes the write visible to that reader.
     */
    volatile InMobiInterstitial interstitialAd;
    Activity activity;
    UnityInterstitialAdListener listener;

    @Keep
    public Interstitial(UnityInterstitialAdListener interstitialAdListener) {
        this.activity = InMobiPlugin.getUnityActivity();
        this.listener=interstitialAdListener;
    }

    
    
        @Keep
        public void create(final String adUnitId  ){
            activity.runOnUiThread(new InterstitialLoader(this,adUnitId));
        }
     

          
        @Keep
       public void loadAd()
        {
                
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.load();
                }
            });      
        }
             
        @Keep
        public boolean isReady()
        {
            // Runs on the caller's thread rather than the UI thread. Until interstitialAd is
            // assigned, the ad is not ready.
            return interstitialAd != null && interstitialAd.isReady();
        }
        
        @Keep
        public void show()
        {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad that is not ready is skipped without any callback to Unity.
                if(interstitialAd.isReady())
                {   
                    interstitialAd.show();
                }
             
            }
        });
    }
    
    @Keep
    public void setKeywords(final String keywords) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.setKeywords(keywords);
            }
        });
    }
    

}
