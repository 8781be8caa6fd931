/*
 * Builds the banner on the UI thread when Banner.create posts it. It creates the InMobiBanner from
 * the numeric ad unit ID and attaches the shared extras and an event listener. It then sizes the
 * banner in pixels and adds it to a new full-screen LinearLayout laid over the activity content.
 */
package com.zenbevio.inmobi.plugin;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;

class BannerLoader implements Runnable {
    
    final Banner banner;
    final String adUnitId;
    final int width;
    final int height;
    final int position;



    BannerLoader(Banner banner, String adUnitId, int width, int height, int position) {
        this.banner = banner;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
        this.position = position;
    }


    @Override
    public void run() {
        LinearLayout adShowingLayout;
        RelativeLayout.LayoutParams adLayoutParams;

        // adUnitId must be a decimal long; otherwise Long.parseLong throws NumberFormatException
        // before any view is built.
        banner.bannerView = new InMobiBanner(banner.activity, Long.parseLong(adUnitId));
        banner.bannerView.setExtras(InMobiPlugin.getDefaultExtras());
        banner.bannerView.setListener(new BannerEventListener(this));

        adLayoutParams = new RelativeLayout.LayoutParams(banner.dpToPx(width), banner.dpToPx(height));
        banner.bannerView.setLayoutParams(adLayoutParams);
         
        adShowingLayout = new LinearLayout(banner.activity);
        adShowingLayout.setGravity(banner.getGravity(position));
         
        // The overlay fills the screen, so its gravity, not its size, decides where the banner
        // sits.
        banner.activity.addContentView(adShowingLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adShowingLayout.addView(banner.bannerView, adLayoutParams);
    }

}
