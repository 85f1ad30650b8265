package com.cynevel.hallo.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.CheckBox
import android.widget.EditText
import com.cynevel.hallo.Host
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.ui.exam.register.ExamActivity
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.register.RegisterActivity
import com.cynevel.hallo.ui.splash.HalloSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: launcher, one-key register, and where each kind of user lands. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun newInstall() {
        HalloUserData.getInstance().clear()
    }

    private fun splash(granted: Boolean): HalloSplashActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (granted) app.grantPermissions(*HalloSplashActivity.PERMISSIONS)
        else app.denyPermissions(*HalloSplashActivity.PERMISSIONS)
        return Host.launch(HalloSplashActivity::class.java)
    }

    /** Fills the register form as a person would and taps Complete. */
    private fun complete(register: Activity, nickname: String, terms: Boolean) {
        TestServer.pause(1500)
        register.findViewById<EditText>(R.id.etNickName).setText(nickname)
        register.findViewById<CheckBox>(R.id.checkBoxIsSelect).isChecked = terms
        register.findViewById<android.view.View>(R.id.tvComplete).performClick()
    }

    @Test
    fun newUserRegistersAndReachesTheExam() {
        splash(granted = true)
        val register = Host.next()
        assertTrue(register is RegisterActivity)

        complete(register, "Asha", terms = true)

        assertTrue(Host.next() is ExamActivity)
        assertTrue(HalloUserData.isLoggedIn())
        assertEquals("Asha", HalloUserData.getInstance().name)
        assertTrue(register.isFinishing)
    }

    @Test
    fun loggedInUserStartsAtMain() {
        splash(granted = true)
        complete(Host.next(), "Ravi", terms = true)
        Host.next()

        splash(granted = true)

        assertTrue(Host.next() is HalloMainActivity)
    }

    @Test
    fun registerNeedsTheTermsAndANickname() {
        splash(granted = true)
        val register = Host.next()

        complete(register, "Asha", terms = false)
        assertEquals(register.getString(R.string.deal3), ShadowToast.getTextOfLatestToast())

        complete(register, "", terms = true)
        TestServer.awaitMain { ShadowToast.getTextOfLatestToast() != register.getString(R.string.deal3) }

        assertFalse(HalloUserData.isLoggedIn())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun deniedPermissionsKeepTheLauncherWithItsMessage() {
        val splash = splash(granted = false)
        TestServer.awaitMain { shadowOf(splash).lastRequestedPermission != null }

        // the person refuses in the system's dialog (the first time, so Android may ask again)
        for (p in HalloSplashActivity.PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(p, true)
        }
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        TestServer.pause(100)

        assertEquals(splash.getString(R.string.splash_permission_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(splash.isFinishing)
    }
}
