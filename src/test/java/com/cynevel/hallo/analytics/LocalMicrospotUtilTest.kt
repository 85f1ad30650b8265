package com.cynevel.hallo.analytics

import com.cynevel.hallo.TestServer
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.analytics.cache.LocalMicrospotUtil
import com.cynevel.hallo.analytics.cache.ObjectCache
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.util.PrefsHelper
import okhttp3.mockwebserver.MockResponse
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

    private val server = TestServer.server

    @Before
    fun reset() {
        ObjectCache.remove("localMicrospot")
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { }
    }

    private fun pointCount() = LocalMicrospotUtil.loadPoints()?.pointCount ?: 0

    @Test
    fun pointsAreSubmittedOnceThirtyAreCounted() {
        EventTracker.trackMailSee()
        TestServer.awaitMain { pointCount() == 1 }
        repeat(28) { EventTracker.trackMailSee() }
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        server.enqueue(MockResponse().setBody("""{"code":200}"""))
        EventTracker.trackMailSee()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/buriedpoint_logs", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals(30, body.getJSONObject("points").getInt("mailSee"))
        TestServer.awaitMain { pointCount() == 0 }
    }

    @Test
    fun pointsAreSubmittedAfterThirtyMinutesAndKeptWhenRefused() {
        PrefsHelper.putLong(HalloApplication.application, "submitMicrospotLastTime",
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31))
        server.enqueue(MockResponse().setBody("""{"code":500}"""))

        EventTracker.trackMailSee()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals(1, JSONObject(request.body.readUtf8()).getJSONObject("points").getInt("mailSee"))
        TestServer.awaitMain { !LocalMicrospotUtil.submitting }
        assertEquals(1, pointCount())
    }
}
