/*
 * Callbacks a caller implements to receive banner and interstitial events.
 * ASUnityEventListenerWrapper turns SDK events into these calls and passes transaction and
 * currency details as string maps.
 */
package com.zenbevio.inmobi.plugin.AS;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public interface ASUnityAdEventListener {
	public void onAdLoadSucceeded();
	public void onAdLoadFailed(String err);
	public void onAdImpression();
	public void onAdLoadWithTransaction(HashMap<String, String> info);
	public void onAdShowWithTransaction(HashMap<String, String> info);
	public void onAdExpanded();
	public void onAdCollapsed();
	public void onAdClicked();
	public void onUserLeftApplication();
	public void onAdDismissed();
	public void onDidVirtualCurrencyLoad(HashMap<String, String> currency);
	public void onDidVirtualCurrencyReward(HashMap<String, String> currency);
}
