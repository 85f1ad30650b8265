/*
 * A listener registered by LogService that calls LogSender.upload with that service whenever the
 * app comes back to the foreground. Going to the background does nothing.
 */
package com.cynevel.hallo.services;

import com.cynevel.hallo.util.ActivityLifecycleHelper;
import com.cynevel.hallo.util.LogSender;

class LogUploadCallback implements ActivityLifecycleHelper.ActivityLifecycleListener{

    final LogService service;

    LogUploadCallback(LogService service){
        this.service = service;
    }

    @Override
    public void onAppBackground() {

    }

    @Override
    public void onAppForeground() {
        LogSender.upload(this.service);
    }
}
