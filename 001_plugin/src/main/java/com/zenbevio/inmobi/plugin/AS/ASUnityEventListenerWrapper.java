/*
 * Adapts the AerServ SDK's single event callback to the per-event methods of
 * ASUnityAdEventListener. Each event is handled on its own new thread. There, a switch on the
 * event type turns the untyped argument list into a string or a string map and calls exactly one
 * listener method. Event types the switch does not name produce no callback. Any error in the
 * conversion or in the listener is caught and logged.
 */
package com.zenbevio.inmobi.plugin.AS;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;

import java.util.HashMap;
import java.util.List;

public class ASUnityEventListenerWrapper implements AerServEventListener {
	private ASUnityAdEventListener listener;
	private final static String tag = ASUnityEventListenerWrapper.class.getSimpleName();
	
	@Keep
	public ASUnityEventListenerWrapper(Activity activity, ASUnityAdEventListener listener) {
		 this.listener = listener;
	}

	@Keep
	public void onAerServEvent(final AerServEvent event, final List<Object> args) {
        // Starting a separate thread keeps the listener off the SDK's calling thread. Because each
        // event runs on its own thread, two events are not guaranteed to reach the listener in the
        // order they fired.
        new Thread(new Runnable() {
            public void run() {
		        try {
					switch(event) {
						case AD_LOADED:
							listener.onAdLoadSucceeded();
							break;
						case AD_FAILED:
							// With two or more arguments, the first two are joined with "|" ("A"
							// and "B" become "A|B"). A single argument is passed on as it is. With
							// no arguments, onAdLoadFailed is not called at all.
							if(args.size() > 1){
								listener.onAdLoadFailed(String.format("%s|%s", args.get(0).toString(), args.get(1).toString()));
							} else if(args.size() > 0) {
								listener.onAdLoadFailed(args.get(0).toString());
							}
							break;
						case AD_IMPRESSION:
							listener.onAdImpression();
							break;
						case LOAD_TRANSACTION:
							HashMap<String, String> loadInfo = new HashMap<String, String>();
							// The first argument is cast to AerServTransactionInformation. The
							// price is turned into text with String.valueOf, and the same five
							// keys are used for the show transaction below.
							loadInfo.put("buyerName", ((AerServTransactionInformation)args.get(0)).getBuyerName());
							loadInfo.put("buyerPrice", String.valueOf(((AerServTransactionInformation)args.get(0)).getBuyerPrice()));
							loadInfo.put("adomain", ((AerServTransactionInformation)args.get(0)).getAdomain());
							loadInfo.put("dspId", ((AerServTransactionInformation)args.get(0)).getDspId());
							loadInfo.put("adSourceName", ((AerServTransactionInformation)args.get(0)).getAdSourceName());
							listener.onAdLoadWithTransaction(loadInfo);
							break;
						case SHOW_TRANSACTION:
							HashMap<String, String> showInfo = new HashMap<String, String>();
							showInfo.put("buyerName", ((AerServTransactionInformation)args.get(0)).getBuyerName());
							showInfo.put("buyerPrice", String.valueOf(((AerServTransactionInformation)args.get(0)).getBuyerPrice()));
							showInfo.put("adomain", ((AerServTransactionInformation)args.get(0)).getAdomain());
							showInfo.put("dspId", ((AerServTransactionInformation)args.get(0)).getDspId());
							showInfo.put("adSourceName", ((AerServTransactionInformation)args.get(0)).getAdSourceName());
							listener.onAdShowWithTransaction(showInfo);
							break;
						case AD_CLICKED:
							listener.onAdClicked();
							break;
						case AD_LEFT_APPLICATION:
							listener.onUserLeftApplication();
							break;
						case AD_COLLAPSED:
							listener.onAdCollapsed();
							break;
						case AD_EXPANDED:
							listener.onAdExpanded();
							break;
						case AD_DISMISSED:
							listener.onAdDismissed();
							break;
						case VC_READY:
							HashMap<String, String> loadedCurrency = new HashMap<String, String>();
							// The first argument is cast to AerServVirtualCurrency, and its amount
							// is stored as text under "amount".
							loadedCurrency.put("name", ((AerServVirtualCurrency)args.get(0)).getName());
							loadedCurrency.put("amount", String.valueOf(((AerServVirtualCurrency)args.get(0)).getAmount()));
							listener.onDidVirtualCurrencyLoad(loadedCurrency);
							break;
						case VC_REWARDED:
							HashMap<String, String> rewardedCurrency = new HashMap<String, String>();
							rewardedCurrency.put("name", ((AerServVirtualCurrency)args.get(0)).getName());
							rewardedCurrency.put("amount", String.valueOf(((AerServVirtualCurrency)args.get(0)).getAmount()));
							listener.onDidVirtualCurrencyReward(rewardedCurrency);
							break;
					}
				} catch(Throwable t) {
					// Catching Throwable means a bad cast, a missing argument or an exception
					// thrown by the listener is only logged. That event is then dropped.
					Log.e(tag, "Error firing AerServ event " + event.name() + ": " + t.getMessage());
				}
            }
        }).start();	
	}
}
