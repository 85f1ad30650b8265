package com.cynevel.hallo.analytics.event;

import com.cynevel.hallo.util.Logger;

/**
 * 支付渠道展示/点击上报（第三方统计SDK的封装，这里只记日志）
 */
public class EventReporter {

    public static void report(String channel, String shown) {
        Logger.d("EventReporter channel=" + channel + " shown=" + shown);
    }
}
