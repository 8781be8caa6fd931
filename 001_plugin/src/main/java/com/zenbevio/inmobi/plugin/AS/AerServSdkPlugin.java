/*
 * Entry point for setting up the AerServ SDK and its consent data. Each consent map is wrapped in
 * a JSONObject before it is passed to the SDK. initSdk() hands over the initialization listener
 * given to the constructor, and enableDebugLogs() switches the InMobi log level between DEBUG and
 * ERROR.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;

import com.aerserv.sdk.AerServSdk;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.zenbevio.inmobi.plugin.InMobiPlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AerServSdkPlugin {

	private final static String tag = "AerServSdkPlugin";
	private Activity activity;
	private SdkInitializationListener initListener;

	@Keep
    public AerServSdkPlugin(SdkInitializationListener initListener) {
		// The activity comes from InMobiPlugin once, at construction, and is the context passed to
		// AerServSdk.init.
		this.activity = InMobiPlugin.getUnityActivity();
		this.initListener = initListener;
	}

	@Keep
    public void initSdk(String appId, HashMap<String, Object> consent) {
		Log.d(tag, "init method called for " + appId  + " " + consent);
		// call init on aerserv sdk
		AerServSdk.init(activity, appId, new JSONObject(consent), initListener);
	}

	@Keep
    public void enableDebugLogs(boolean enable) {
    	if (enable) {
    		InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
		} else {
			InMobiSdk.setLogLevel(InMobiSdk.LogLevel.ERROR);
		}
	}

	@Keep
    public String getSdkVersion() {
		return AerServSdk.getSdkVersion();
	}

	@Keep
    public void setAdapterGdprConsent(Map<String, Object> consent) {
		AerServSdk.setAdapterGdprConsent(new JSONObject(consent));
	}

    @Keep
    public void updateGdprConsentObject(HashMap<String, Object> consent) {
	    AerServSdk.setGdprConsent(new JSONObject(consent));
    }
}
