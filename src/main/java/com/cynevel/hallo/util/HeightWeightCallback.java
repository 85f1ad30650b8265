package com.cynevel.hallo.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 统计处于前台的Activity数量，判断App回到前台或退到后台
 */
class HeightWeightCallback implements Application.ActivityLifecycleCallbacks {

    final ActivityLifecycleHelper helper;
    private int startedCount;

    HeightWeightCallback(ActivityLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && helper.listener != null) {
            helper.listener.onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0 && helper.listener != null) {
            helper.listener.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
