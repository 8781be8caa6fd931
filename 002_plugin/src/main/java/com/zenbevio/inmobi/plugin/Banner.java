/*
 * Shows an InMobi banner in a Unity Android game and relays its ad events to a Unity listener. The
 * constructor reads Unity's activity, and create builds the banner on the UI thread, puts it in a
 * full-screen overlay placed by a position code, and forwards each SDK callback, turning event
 * maps into JSON text. The setters, load and destroy all post runnables that use the same banner
 * field, so create must run first. Runnables posted from one thread run in the order they were
 * posted, which keeps create's runnable ahead of them.
 */
package com.zenbevio.inmobi.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class Banner {

    private UnityBannerAdListener unityBannerAdListener;
    private Activity activity;
    /**
     * Written only on the UI thread: create sets it, destroy sets it to null, and every other
     * posted runnable reads it.
     */
    private InMobiBanner inMobiBanner;

    public Banner(UnityBannerAdListener unityBannerAdListener) {
        activity = InMobiPlugin.getUnityActivity();
        this.unityBannerAdListener = unityBannerAdListener;
    }

    public void create(final String placementId, final int width, final int height, final int position) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The placement id arrives as text and is parsed here, so a non-numeric id throws
                // on the UI thread rather than in the caller.
                inMobiBanner = new InMobiBanner(activity, Long.parseLong(placementId));
                inMobiBanner.setExtras(InMobiPlugin.getTpParams());

                inMobiBanner.setListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                        unityBannerAdListener.onAdLoadSucceeded();
                    }

                    @Override
                    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        unityBannerAdListener.onAdLoadFailed(inMobiAdRequestStatus.getMessage());
                    }

                    @Override
                    public void onAdDisplayed(InMobiBanner inMobiBanner) {
                        unityBannerAdListener.onAdDisplayed();
                    }

                    @Override
                    public void onAdDismissed(InMobiBanner inMobiBanner) {
                        unityBannerAdListener.onAdDismissed();
                    }

                    @Override
                    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                        // Click and reward details go to Unity as JSON text, and a null map
                        // becomes "{}".
                        unityBannerAdListener.onAdInteraction(InMobiPlugin.mapToJsonString(map));
                    }

                    @Override
                    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                        unityBannerAdListener.onUserLeftApplication();
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                        unityBannerAdListener.onAdRewardActionCompleted(InMobiPlugin.mapToJsonString(map));
                    }
                });

                // Width and height are in dp and are converted to pixels for this screen.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(toPixelUnits(width), toPixelUnits(height));
                inMobiBanner.setLayoutParams(params);

                // Each create call adds a new full-screen overlay over the activity content, and
                // the overlay's gravity places the banner; for example, position 5 puts it at the
                // bottom centre.
                LinearLayout parent = new LinearLayout(activity);
                parent.setGravity(getGravity(position));
                activity.addContentView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                parent.addView(inMobiBanner, params);
            }
        });
    }

    /**
     * Codes 0 to 2 are top left, centre and right, 3 is the screen centre, and 4 to 6 are bottom
     * left, centre and right; any other code keeps NO_GRAVITY.
     */
    private int getGravity(int position) {
        int gravityValue = Gravity.NO_GRAVITY;
        switch (position) {
            case 0:
                gravityValue = Gravity.TOP | Gravity.LEFT;
                break;
            case 1:
                gravityValue = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                gravityValue = Gravity.TOP | Gravity.RIGHT;
                break;
            case 3:
                gravityValue = Gravity.CENTER;
                break;
            case 4:
                gravityValue = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 5:
                gravityValue = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                gravityValue = Gravity.BOTTOM | Gravity.RIGHT;
                break;
        }
        return gravityValue;
    }

    /**
     * Multiplies dp by the display density and rounds, so 50 dp at density 1.5 gives 75 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    /**
     * Posted like create, because inMobiBanner is set only after the posted create runnable has
     * run.
     */
    public void setKeywords(final String keywords) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inMobiBanner.setKeywords(keywords);
            }
        });
    }

    public void setEnableAutoRefresh(final boolean enable) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inMobiBanner.setEnableAutoRefresh(enable);
            }
        });
    }

    public void setRefreshInterval(final int refreshInterval) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inMobiBanner.setRefreshInterval(refreshInterval);
            }
        });
    }

    /**
     * The result reaches Unity only through the listener set in create, as onAdLoadSucceeded or
     * onAdLoadFailed with the SDK's message.
     */
    public void load() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inMobiBanner.load();
            }
        });

    }


  /**
   * Once this runs the field is null, so any later setter, load or destroy needs a new create
   * first.
   */
  public void destroy() {
    activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        // remove banner from parent, then that overlay from the content
        ViewParent parent = inMobiBanner.getParent();
        if (parent != null && parent instanceof ViewGroup) {
          ((ViewGroup) parent).removeView(inMobiBanner);
          // The overlay's parent is the content view it was added to in create, so both levels
          // that create added are taken away.
          if (parent.getParent() instanceof ViewGroup)
            ((ViewGroup) parent.getParent()).removeView((ViewGroup) parent);
        }

        inMobiBanner.removeAllViews();
        inMobiBanner = null;
      }
    });
  }
}
