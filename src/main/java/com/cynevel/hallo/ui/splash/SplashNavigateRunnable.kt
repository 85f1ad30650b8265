/*
 * Posted by DeviceIdRunnable, it tells the splash activity that the device id is ready.
 */
package com.cynevel.hallo.ui.splash

class SplashNavigateRunnable constructor(private val owner: DeviceIdRunnable) : Runnable {
    override fun run() {
        owner.activity.onDeviceIdReady()
    }
}
