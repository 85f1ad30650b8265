package com.cynevel.hallo.analytics.session;

import android.content.Context;

import com.cynevel.hallo.util.Logger;

/**
 * 会话统计（第三方统计SDK的封装，这里只记日志）
 */
public class SessionTracker {

    public static void init(Context context) {
        Logger.d("SessionTracker init " + context.getPackageName());
    }

    public static void reset() {
        Logger.d("SessionTracker reset");
    }

    public static void trackRegistration(String registrationMethod) {
        Logger.d("SessionTracker registration: " + registrationMethod);
    }

    public static void trackPurchase(String contentType, String contentId, double revenue, String currency) {
        Logger.d("SessionTracker purchase: " + contentType + " " + contentId + " " + revenue + " " + currency);
    }

    public static void startAll() {
        Logger.d("SessionTracker start");
    }

    public static void trackPair(String key, String param) {
        Logger.d("SessionTracker " + key + "=" + param);
    }
}
