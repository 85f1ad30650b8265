/*
 * Forwards Application activity lifecycle events to one foreground/background listener: register
 * stores the listener and installs a callback object built with a reference to this helper.
 * unregister removes that same callback instance.
 */
package com.cynevel.hallo.util;

import android.app.Application;

/**
 * Description: 用于监听App是回到了前台还是退到了后台
 */
public class ActivityLifecycleHelper {
    /**
     * Replaced on each register call, so only the most recently registered listener is held.
     */
    ActivityLifecycleListener listener;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new HeightWeightCallback(this);

    public void register(Application application,ActivityLifecycleListener listener){
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ActivityLifecycleListener{
        void onAppForeground();
        void onAppBackground();
    }
}
