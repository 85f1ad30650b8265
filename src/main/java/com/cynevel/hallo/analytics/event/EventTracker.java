package com.cynevel.hallo.analytics.event;

import com.cynevel.hallo.util.Logger;

/**
 * 事件统计（第三方统计SDK的封装，这里只记日志）
 */
public class EventTracker {

    public static void reset() {
        Logger.d("EventTracker reset");
    }

    public static void trackRegistration(String registrationMethod) {
        Logger.d("EventTracker registration: " + registrationMethod);
    }

    public static void trackPurchase(String contentType, String contentId, double revenue, String currency) {
        Logger.d("EventTracker purchase: " + contentType + " " + contentId + " " + revenue + " " + currency);
    }

    public static void startAll() {
        Logger.d("EventTracker start");
    }

    public static void trackPair(String key, String param) {
        Logger.d("EventTracker " + key + "=" + param);
    }
}
