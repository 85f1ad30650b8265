/*
 * Static facade that forwards each tracking call to several analytics back ends, so callers never
 * talk to a third-party SDK directly. init sets up the event, session and AppsFlyer trackers, and
 * each track method then passes the same data to the trackers in a fixed order. Not every back end
 * gets every call: AppsFlyer receives only registration and purchase events, and PurchaseTracker
 * takes no part in init.
 */
package com.cynevel.hallo.analytics;

import android.content.Context;

import com.cynevel.hallo.analytics.appsflyer.AppsFlyerTracker;
import com.cynevel.hallo.analytics.event.EventTracker;
import com.cynevel.hallo.analytics.purchase.PurchaseTracker;
import com.cynevel.hallo.analytics.session.SessionTracker;

/**
 * 统一封装打点方法，隔离三方统计和打点
 */
public class Analytics {

    /**
     * Keys for extra tracking parameters, where getValue returns the string actually sent; for
     * example, PAY_CHANNEL sends "channel".
     */
    public enum TrackParam {
        /**
         * 一键注册的参数key
         */
        REGIST_METHOD_ONE_KEY("one_key_register"),
        PAY_CHANNEL("channel"),
        PAY_CHANNEL_STATUS("channel_status"),
        ;

        private String value;

        private TrackParam(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * action 枚举
     */
    public enum TrackAction {
        /**
         * Named tracking actions, each paired with the string value that is sent for it.
         */
        GREET("greet"),
        PAY_CHANNEL_CLICK("pay_channel_click");

        private String value;

        private TrackAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * AppsFlyerTracker.init ignores this argument and reads HalloApplication.application instead,
     * so that field must already be set.
     */
    public static void init(Context application) {
        EventTracker.reset();
        SessionTracker.init(application);
        AppsFlyerTracker.init();
    }

    public static void reset() {
        SessionTracker.reset();
    }

    public static void trackRegistration(String registrationMethod) {
        PurchaseTracker.trackRegistration(registrationMethod);
        EventTracker.trackRegistration(registrationMethod);
        SessionTracker.trackRegistration(registrationMethod);
        AppsFlyerTracker.trackRegistration(registrationMethod);
    }

    public static void trackPurchase(String contentType, String contentId, double revenue, String currency) {
        // PurchaseTracker receives only revenue and currency, not the content type and id.
        PurchaseTracker.trackPurchase(revenue, currency);
        EventTracker.trackPurchase(contentType, contentId, revenue, currency);
        SessionTracker.trackPurchase(contentType, contentId, revenue, currency);
        AppsFlyerTracker.trackPurchase(contentType, contentId, revenue, currency);
    }

    /**
     * AppsFlyer has no start step here because it begins tracking inside init.
     */
    public static void startAll() {
        PurchaseTracker.startAll();
        EventTracker.startAll();
        SessionTracker.startAll();
    }

    public static void trackPair(String key, String param) {
        PurchaseTracker.trackPair(key, param);
        EventTracker.trackPair(key, param);
        SessionTracker.trackPair(key, param);
    }

}
