package com.cynevel.hallo.appinfo;

import android.text.TextUtils;

import com.cynevel.hallo.util.CommonUtils;

/**
 * 渠道号：取自apk的META-INF/channel_*，没有时为默认渠道
 */
public class AppChannel {

    private static final String DEFAULT_CHANNEL = "google";

    private static String channel;

    public static String getChannel() {
        if (channel == null) {
            String fromApk = CommonUtils.getChannelFromApk(HalloApplication.application);
            channel = TextUtils.isEmpty(fromApk) ? DEFAULT_CHANNEL : fromApk;
        }
        return channel;
    }
}
