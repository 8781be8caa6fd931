/*
 * Wraps one AerServ interstitial and posts every step to the UI thread, so the calls run in the
 * order they were made. create() builds the config, and the keyword and debug setters change that
 * config. load() then builds the interstitial from it, and show() displays the interstitial built
 * by the last load().
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServInterstitial;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;

public class ASInterstitialWrapper {
	private static final String logTag = "ASInterstitialWrapper";
	private Activity activity;
	private AerServConfig config;
	private AerServInterstitial interstitial;
	private ASUnityAdEventListener listener;

	@Keep
	public ASInterstitialWrapper(ASUnityAdEventListener listener) {
		this.activity = InMobiPlugin.getUnityActivity();
		this.listener = listener;
	}

	@Keep
	public void create(final String placementId) {
		Log.d(logTag, "create called with args " + placementId);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// Each create() replaces the config, so settings made before it are lost.
				config = new AerServConfig(activity, placementId);
				config.setEventListener(new ASUnityEventListenerWrapper(activity, listener));
			}
		});
	}

	@Keep
	public void load() {
		Log.d(logTag, "load called with args " );
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				config.setPreload(true);
				// Each load() builds a new interstitial from the current config with preload on,
				// replacing the previous one.
				interstitial = new AerServInterstitial(config);
			}
		});
	}

	@Keep
	public void show() {
		Log.d(logTag, "show called with args " );
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				if(interstitial != null) {
					interstitial.show();
				} else {
					// Until load() has run there is no interstitial, so show() only logs this
					// error.
					Log.e("[InMobi]", "Please call load() before show()");
				}
			}
		});
	}

	@Keep
	public void setPubKeywords(final HashMap<String, String> keywords) {
		Log.d(logTag, "setPubKeywords called with args " + keywords);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				config.setPubKeys(keywords);
			}
		});
	}

	@Keep
	public void setDebug(final boolean debug) {
		Log.d(logTag, "setDebug called with args " + debug);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				config.setDebug(debug);
			}
		});
	}
}
