package com.cysaro.host.utils;

import android.os.SystemClock;

/**
 * 防止连续点击：两次点击间隔小于 MIN_INTERVAL 时视为无效
 */
public class ClickControlUtil {

    private static final long MIN_INTERVAL = 800L;

    private long lastClickTime = 0L;

    /** @return true 表示距上次点击太近，本次点击应忽略 */
    public boolean checkClickLock() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
