package com.cynevel.hallo.ui.set

import android.view.View
import android.widget.EditText
import com.cynevel.hallo.Host
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.logIn
import com.cynevel.hallo.openMain
import com.cynevel.hallo.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Me tab → settings: the cache size and clearing it, feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var settings: SetActivity

    @Before
    fun openSettings() {
        logIn("Asha")
        val main = openMain(R.id.navMe)
        TestServer.awaitMain { Host.texts(main).contains("Asha") }
        File(main.cacheDir, "pictures").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(300 * 1024))
        File(main.cacheDir, "b.log").writeBytes(ByteArray(50 * 1024))
        main.findViewById<View>(R.id.ivUserSetting).performClick()
        settings = Host.next() as SetActivity
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val onDisk = settings.cacheDir.walk().filter { it.isFile }.sumOf { it.length() }
        TestServer.awaitMain { Host.texts(settings).contains((onDisk / 1024).toString() + "KB") }

        settings.findViewById<View>(R.id.layout_clear_cache).performClick()
        TestServer.awaitMain { Host.texts(settings).contains("0KB") }
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        assertEquals(0, settings.cacheDir.list()!!.size)
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndStoresOne() {
        val before = TestServer.hallo.count("feedback")
        settings.findViewById<View>(R.id.layout_feedback).performClick()
        val feedback = Host.next()
        tapText(feedback, "Submit")
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())

        feedback.findViewById<EditText>(R.id.et_feedback).setText("Please add voice notes")
        tapText(feedback, "Submit")
        TestServer.awaitMain { feedback.isFinishing }
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, TestServer.hallo.count("feedback"))
    }
}
