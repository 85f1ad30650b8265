package com.cynevel.hallo.appinfo

import com.cynevel.hallo.Host
import com.cynevel.hallo.TestServer
import com.appsflyer.AppsFlyerLib
import com.cysaro.host.utils.HostCommUtils
import com.cynevel.hallo.others.agora.AgoraSignalClient
import com.facebook.soloader.SoLoader

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name): the host has no native
 * libraries for Fresco to load, the app's servers are the local stand-in, and AppsFlyer's own servers
 * are out of reach, so its sending is stopped.
 */
class TestHalloApplication : HalloApplication() {
    override fun onCreate() {
        Host.closeAll()
        HostCommUtils.getInstance().setmUserMode(null)   // as in a new process, the live part has no session yet
        AgoraSignalClient.getInstance().logout()         // and the app is not logged in to signalling
        SoLoader.setInTestMode()
        TestServer.hallo
        AppsFlyerLib.getInstance().stopTracking(true, this)
        super.onCreate()
    }
}
