/*
 * Wraps one AerServ banner for callers that cannot touch Android views directly. Every public
 * method posts its work to the UI thread with runOnUiThread, so the steps run in the order they
 * were called. create() builds a fresh config and banner inside a full-screen overlay. load()
 * hands the config to the banner, show() displays it, and kill() tears it down. The fields config
 * and banner are shared by all of these calls, so create() has to come first; the keyword, refresh
 * and debug setters change whatever config create() built last.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;

public class ASBannerWrapper {
	private static final String logTag = "ASBannerWrapper";
	private Activity activity;
	private AerServConfig config;
	private AerServBanner banner;
	private ASUnityAdEventListener listener;

	@Keep
	public ASBannerWrapper(ASUnityAdEventListener listener) {
		// The activity is captured once, at construction, and every later UI post and view
		// operation goes through it.
		this.activity = InMobiPlugin.getUnityActivity();
		this.listener = listener;
	}

	/**
	 * Kills any banner from an earlier create(), builds a new config and banner, then adds a
	 * full-screen LinearLayout over the activity content. The banner sits inside it and is placed
	 * by that layout's gravity or by margins.
	 */
	private void createBanner(final String placementId, final int width, final int height, final int alignment, final int xValue, final int yValue) {
		// Killing the old banner first stops repeated create() calls from stacking overlays. The
		// new config also drops any keywords, refresh or debug settings made before this call.
		destroyBanner();
		config = new AerServConfig(activity, placementId);
		config.setEventListener(new ASUnityEventListenerWrapper(activity, this.listener));
		this.banner = new AerServBanner(activity);

		LinearLayout ll = new LinearLayout(activity);
		// A negative alignment leaves the layout at its default gravity, so only the margins place
		// the banner. The x/y overload of create() passes -1 here.
		if (alignment >= 0) {
			ll.setGravity(toGravity(alignment));
		}

		// The overlay fills the whole content area, so the gravity positions the banner against
		// the full screen rather than against some smaller view.
		activity.addContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ll.addView(banner, createLayoutParams(width, height, xValue, yValue));
	}

	/**
	 * Width, height and margins arrive in dp and are converted to pixels. A negative x or y leaves
	 * that margin at 0. At density 2.0, x = 10 gives a leftMargin of 20.
	 */
	private LinearLayout.LayoutParams createLayoutParams(final int width, final int height, final int xValue, final int yValue) {
		LinearLayout.LayoutParams retLayoutParams = new LinearLayout.LayoutParams(toPixels(width), toPixels(height));

		if (xValue >= 0) {
			retLayoutParams.leftMargin = toPixels(xValue);
		}

		if (yValue >= 0) {
			retLayoutParams.topMargin = toPixels(yValue);
		}

		return retLayoutParams;
	}

	@SuppressLint("RtlHardcoded")
	private int toGravity(final int position) {
		// Any position outside 0 to 6 (for example 7) falls through to NO_GRAVITY.
		int gravity = Gravity.NO_GRAVITY;
		switch(position) {
		case 0:
			gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			break;
		case 1:
			gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			gravity = Gravity.TOP | Gravity.LEFT;
			break;
		case 3:
			gravity = Gravity.TOP | Gravity.RIGHT;
			break;
		case 4:
			gravity = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case 5:
			gravity = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case 6:
			gravity = Gravity.CENTER;
			break;
		}

		return gravity;
	}

	private int toPixels(final int dip) {
		// Math.round picks the nearest whole pixel: 50 dp at density 2.75 is 137.5, which rounds
		// to 138.
		return Math.round(dip * activity.getResources().getDisplayMetrics().density);
	}

	private void destroyBanner() {
		if(this.banner != null) {
			// After kill(), the banner's LinearLayout is emptied and then taken off the activity
			// content. If any cast or removal fails, that is only logged, and the banner reference
			// is still cleared so a later create() starts fresh.
			this.banner.kill();
			try {
				LinearLayout l = (LinearLayout)banner.getParent();
				if(l != null) {
					l.removeAllViews();

					ViewGroup vg = (ViewGroup)l.getParent();

					if(vg != null) {
						vg.removeView(l);
					}
				}
			} catch(Exception e) {
				Log.d(logTag, "Something went wrong in removing the AerservBanner from view hierarchy");
			}
			this.banner = null;
		}
	}

	@Keep
	public void create(final String placementId, final int width, final int height, final int alignment) {
		Log.d(logTag, "create called with args " + placementId + " " + width + " " + height + " " + alignment);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// The alignment overload passes margins of 0, so the gravity alone decides the
				// position.
				createBanner(placementId, width, height, alignment, 0, 0);
			}
		});
	}

	@Keep
	public void create(final String placementId, final int width, final int height, final int xValue, final int yValue) {
		Log.d(logTag, "create called with args " + placementId + " " + width + " " + height + " " + xValue + " " + yValue);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// Passing -1 skips the gravity, so the banner starts at the top-left and is offset
				// by the given margins.
				createBanner(placementId, width, height, -1, xValue, yValue);
			}
		});
	}

	@Keep
	public void load() {
		Log.d(logTag, "load called with args " );
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				if(banner != null) {
					// Preload is set on the config just before it is handed to the banner, so the
					// banner is configured with it on.
					config.setPreload(true);
					banner.configure(config);
				}
			}
		});
	}

	@Keep
	public void show() {
		Log.d(logTag, "show called with args " );
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// After kill() or before create() there is no banner, so show() does nothing.
				if(banner != null) {
					banner.show();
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
	public void setEnableAutoRefresh(final boolean on) {
		Log.d(logTag, "setEnableAutoRefresh called with args " + on);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				// Turning refresh on keeps any nonzero interval already set; only an interval of 0
				// becomes 30. If setRefreshInterval(45) ran first, setEnableAutoRefresh(true)
				// leaves it at 45. Turning it off always sets 0.
				if(on && config.getRefreshInterval() == 0) {
					config.setRefreshInterval(30);
				} else if (!on) {
					config.setRefreshInterval(0);
				}
			}
		});
	}

	@Keep
	public void setRefreshInterval(final int interval) {
		Log.d(logTag, "setRefreshInterval called with args " + interval);
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				config.setRefreshInterval(interval);
			}
		});
	}

	@Keep
	public void kill() {
		Log.d(logTag, "kill called with args " );
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				destroyBanner();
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
