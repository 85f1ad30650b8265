package com.cynevel.hallo.appinfo

import com.cynevel.hallo.TestServer
import com.facebook.soloader.SoLoader

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name): the host has no native
 * libraries for Fresco to load, and the app's servers are the local stand-in.
 */
class TestHalloApplication : HalloApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        TestServer.hallo
        super.onCreate()
    }
}
