/*
 * Places an InMobi banner in an overlay above the Unity activity's content and forwards commands
 * to it. The constructor captures the current Unity activity once. create posts a BannerLoader
 * that builds the view, sizes it from dp and wraps it in a full-screen layout whose gravity places
 * it. Every other method posts UI-thread work that reads bannerView, so create has to come first.
 * runOnUiThread runs the work at once when called on the UI thread and otherwise queues it, so
 * calls made from one other thread run in the order made.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Keep;

import com.inmobi.ads.InMobiBanner;

/**
 * Handles banner ad loading, display and interaction
 */
public class Banner {

    /**
     * Assigned by BannerLoader on the UI thread and set to null by destroy.
     */
    InMobiBanner bannerView;
    Activity activity;
    UnityBannerAdListener listener;


    @Keep
    public Banner(UnityBannerAdListener bannerAdListener) {
        this.activity = InMobiPlugin.getUnityActivity();
        this.listener = bannerAdListener;
    }

    /**
     * Converts enum of alignments to gravity value, 0 for an unknown alignment
     */
    final int getGravity(int position) {
        // The seven alignments, 0 to 6, run across the top row from left to right, then center,
        // then across the bottom row. For example, 5 gives bottom center, which the overlay layout
        // uses to place the banner.
        switch (position) {
            case 0:
                return Gravity.TOP | Gravity.LEFT;
            case 1:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 2:
                return Gravity.TOP | Gravity.RIGHT;
            case 3:
                return Gravity.CENTER;
            case 4:
                return Gravity.BOTTOM | Gravity.LEFT;
 
            case 5:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
 
            case 6:
                return Gravity.BOTTOM | Gravity.RIGHT;
 
            default: 
                return Gravity.NO_GRAVITY;
        }
    }
 
 

     final int dpToPx(int dp) {
        // density is pixels per dp, so at a density of 1.5 a 45 dp height becomes 67.5, which
        // Math.round turns into 68 pixels.
        final float scale = activity.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }
     /**
     * Creates the banner ad.
     *
     * @param adUnitId placement ID of the banner ad
     */
    @Keep
    public void create(final String adUnitId, int width, int height, int adPosition) {
        // width and height are in dp; BannerLoader converts them with dpToPx, and adPosition with
        // getGravity.
        activity.runOnUiThread(new BannerLoader(this, adUnitId, width, height, adPosition));
    }

    @Keep
    public void setKeywords(final String keywords) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setKeywords(keywords);
            }
        });
    }
 
    @Keep
    public void setEnableAutoRefresh(final boolean enableAutoRefresh) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setEnableAutoRefresh(enableAutoRefresh);
            }
        });
    }
 
 
 
    @Keep
    public void setRefreshInterval(final int refreshInterval) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setRefreshInterval(refreshInterval);
            }
        });
    }
 
 
    @Keep
    public void load() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.load();
            }
        });
    }
 
 
    @Keep
    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is detached from its parent, and that overlay from the content, before
                // the reference is dropped. After this, every other method needs create to be
                // called again.
                final ViewParent parent = bannerView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                    if (parent.getParent() instanceof ViewGroup) {
                        ((ViewGroup) parent.getParent()).removeView((ViewGroup) parent);
                    }
                }
                bannerView.removeAllViews();
                bannerView = null;
            }
        });
    }

}
