package com.aerserv.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the AerServ SDK's banner view. It draws no ad: configure loads through the config,
 * logging under the tag "AerServBanner".
 */
public class AerServBanner extends FrameLayout {
    private static final String TAG = "AerServBanner";
    private AerServConfig config;
    private boolean loaded;

    public AerServBanner(Context context) {
        super(context);
    }

    public void configure(AerServConfig config) {
        this.config = config;
        loaded = config.load(TAG);
    }

    public void show() {
        if (loaded) {
            config.send(AerServEvent.AD_IMPRESSION);
        }
    }

    public void kill() {
        Log.d(TAG, "kill");
        loaded = false;
    }
}
