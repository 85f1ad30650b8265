/*
 * Thin wrapper over the AppsFlyer SDK singleton: init configures and starts it, and the two track
 * methods send the standard purchase and completed-registration events with their parameters in a
 * map. Every call passes HalloApplication.application, so that field must be set before any of
 * them runs.
 */
package com.cynevel.hallo.analytics.appsflyer;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cynevel.hallo.appinfo.HalloApplication;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {

    /**
     * 初始化appsflyer第三方统计
     */
    public static void init() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerListener();
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, HalloApplication.application);
        // Verbose SDK logging and the debug log are switched on unconditionally, in every build.
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.VERBOSE);
        AppsFlyerLib.getInstance().setDebugLog(true);
        // Called last, after the key, the listener and the log settings have been applied.
        AppsFlyerLib.getInstance().startTracking(HalloApplication.application);
    }


    /**
     * appsflyer 统计付费信息
     */
    public static void trackPurchase(String contentType, String contentId, double revenue, String currency) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Keys are the SDK's predefined af_ names, and revenue is boxed as a Double, e.g. 4.99
        // with currency "USD".
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_content_type", contentType);
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", currency);

        AppsFlyerLib.getInstance().trackEvent(HalloApplication.application, "af_purchase", eventValue);
    }

    /**
     * appsflyer 统计注册信息
     */
    public static void trackRegistration(String registrationMethod) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_registration_method", registrationMethod);
        AppsFlyerLib.getInstance().trackEvent(HalloApplication.application, "af_complete_registration", eventValue);
    }


}
