/*
 * Conversion callback handed to the AppsFlyer SDK at init; each callback only writes its data to
 * the debug log under the literal tag "LOG_TAG" and keeps no state.
 */
package com.cynevel.hallo.analytics.appsflyer;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

final class AppsFlyerListener implements AppsFlyerConversionListener {
	@Override
	public void onAppOpenAttribution(Map<String, String> map) {
		// Logs one line per attribution key, so an empty map logs nothing.
		for (String attrName : map.keySet())
			Log.d("LOG_TAG", "onAppOpenAttribution attribute: " + attrName + " = " + map.get(attrName));
	}

	@Override
	public void onAttributionFailure(String errorMessage) {
		Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
	}

	@Override
	public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
		for (String attrName : conversionData.keySet())
			Log.d("LOG_TAG", "onConversionDataSuccess attribute: " + attrName + " = " + conversionData.get(attrName));
	}

	@Override
	public void onInstallConversionFailure(String errorMessage) {
		Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
	}
}
