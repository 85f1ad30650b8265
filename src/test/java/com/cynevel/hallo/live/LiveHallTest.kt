package com.cynevel.hallo.live

import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.support.v4.content.FileProvider
import android.support.design.widget.BottomNavigationView
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.tapText
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cysaro.plugin.body.ui.mine.PhotoDetailActivity
import com.cysaro.plugin.body.ui.mine.UserSpaceActivity
import com.cysaro.plugin.update.ui.AppUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Live tab after the live login, an anchor's space and photo, and the update check it makes. */
@RunWith(RobolectricTestRunner::class)
class LiveHallTest {

    @Before
    fun start() = logIn("Asha")

    @Test
    fun hallFillsWhenTheLiveLoginSucceedsAndOpensAnAnchor() {
        // online, and the newest: first in the hall however many people earlier tests registered
        TestServer.hallo.setLiveStatus(Person("Ravi", 0, "1998-05-05").id, 2)
        val main = Host.launch(HalloMainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.nav_live
        val hall = main.findViewById<View>(R.id.flMain)
        TestServer.pause(1000)
        assertFalse(Host.texts(hall).contains("Ravi"))   // the tab's own load found no live session
        Host.next()   // the welcome screen logs in to the live part and closes
        TestServer.awaitMain { Host.texts(hall).contains("Ravi") }

        tapText(hall, "Ravi")
        val space = Host.next()
        assertTrue(space is UserSpaceActivity)
        TestServer.awaitMain { Host.texts(space).contains("Ravi") }
        space.findViewById<View>(R.id.user_space_thumb_sdv).performClick()
        assertTrue(Host.next() is PhotoDetailActivity)
        // the server's release is the app's own version: no update offered
        assertTrue(ShadowDialog.getShownDialogs().none { it is AppUpdateDialog })
    }

    @Test
    fun userSpaceOffersTheServersNewerVersionAndInstallsIt() {
        TestServer.hallo.setData("appUpdate", "version", "1.3.1")
        TestServer.hallo.setData("appUpdate", "url", TestServer.server.url("/hallo.apk").toString())
        TestServer.answer("/hallo.apk", "the new release")
        StrictMode::class.java.getMethod("enableDeathOnFileUriExposure").invoke(null)   // as Android does for apps targeting 24+
        // a new process: the file provider finds this run's storage, not an earlier test's
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        try {
            val main = Host.launch(HalloMainActivity::class.java)
            Host.next()
            LiveBaseManager.getInstance().openUserSpace(main, Bundle().apply { putString("userId", Person("Ravi", 0, "1998-05-05").id.toString()) })
            Host.next()
            TestServer.awaitMain { ShadowDialog.getLatestDialog() is AppUpdateDialog }
            val offer = ShadowDialog.getLatestDialog() as AppUpdateDialog
            assertTrue(Host.texts(offer.window!!.decorView).contains("最新版本：1.3.1"))

            shadowOf(main.packageManager).setCanRequestPackageInstalls(true)   // the user allows installs from Hallo
            offer.submitButton.performClick()
            var install: Intent? = null
            TestServer.awaitMain { install = shadowOf(main.application).nextStartedActivity; install != null }
            install!!.prepareToLeaveProcess(main)   // Android hands it to the package installer
            assertEquals("the new release", main.contentResolver.openInputStream(install!!.data!!)!!.reader().readText())
        } finally {
            StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
            TestServer.hallo.setData("appUpdate", "version", "1.3.0")
            TestServer.hallo.setData("appUpdate", "url", "http://download.example/hallo.apk")
        }
    }
}
