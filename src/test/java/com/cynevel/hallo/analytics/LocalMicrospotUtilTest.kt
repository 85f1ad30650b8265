package com.cynevel.hallo.analytics

import com.cynevel.hallo.TestServer
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.analytics.cache.LocalMicrospotUtil
import com.cynevel.hallo.analytics.cache.ObjectCache
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.util.PrefsHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalMicrospotUtilTest {

    @Before
    fun reset() {
        ObjectCache.remove("localMicrospot")
        // points the apps of earlier tests sent (a paid order submits them) are not this test's
        while (TestServer.server.takeRequest(10, TimeUnit.MILLISECONDS) != null) Unit
    }

    private fun pointCount() = LocalMicrospotUtil.loadPoints()?.pointCount ?: 0

    @Test
    fun pointsAreSubmittedOnceThirtyAreCounted() {
        repeat(29) { EventTracker.trackMailSee() }
        assertNull(TestServer.takeRequest("/buriedpoint_logs", 300))

        TestServer.answer("/buriedpoint_logs", """{"code":200}""")
        EventTracker.trackMailSee()

        val request = TestServer.takeRequest("/buriedpoint_logs")!!
        assertEquals("/buriedpoint_logs", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals(30, body.getJSONObject("points").getInt("mailSee"))
        TestServer.awaitMain { pointCount() == 0 }
    }

    @Test
    fun pointsAreSubmittedAfterThirtyMinutesAndKeptWhenRefused() {
        PrefsHelper.putLong(HalloApplication.application, "submitMicrospotLastTime",
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31))
        TestServer.answer("/buriedpoint_logs", """{"code":500}""")

        EventTracker.trackMailSee()

        val request = TestServer.takeRequest("/buriedpoint_logs")!!
        assertEquals(1, JSONObject(request.body.readUtf8()).getJSONObject("points").getInt("mailSee"))
        TestServer.awaitMain { !LocalMicrospotUtil.submitting }
        assertEquals(1, pointCount())
    }

    @Test
    fun anUploadStillPendingIsNotSentAgain() {
        PrefsHelper.putLong(HalloApplication.application, "submitMicrospotLastTime",
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31))
        TestServer.answer("/buriedpoint_logs", """{"code":200}""")

        EventTracker.trackMailSee()
        EventTracker.trackMailSee()   // before the first upload has answered

        TestServer.takeRequest("/buriedpoint_logs")!!
        assertNull(TestServer.takeRequest("/buriedpoint_logs", 300))
        TestServer.awaitMain { !LocalMicrospotUtil.submitting }
    }
}
