package com.cynevel.hallo.analytics.purchase;

import com.cynevel.hallo.util.Logger;

/**
 * 付费统计（第三方统计SDK的封装，这里只记日志）
 */
public class PurchaseTracker {

    public static void trackRegistration(String registrationMethod) {
        Logger.d("PurchaseTracker registration: " + registrationMethod);
    }

    public static void trackPurchase(double revenue, String currency) {
        Logger.d("PurchaseTracker purchase: " + revenue + " " + currency);
    }

    public static void startAll() {
        Logger.d("PurchaseTracker start");
    }

    public static void trackPair(String key, String param) {
        Logger.d("PurchaseTracker " + key + "=" + param);
    }
}
