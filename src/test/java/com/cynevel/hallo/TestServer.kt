package com.cynevel.hallo

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * One local HTTP peer for the whole test JVM; the app's server addresses point at it.
 */
object TestServer {
    val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }

    init {
        System.setProperty("hallo.api.url", server.url("/").toString())
        System.setProperty("hallo.points.url", server.url("/").toString())
    }

    /** Runs the main looper until [done] holds (answers come back on the main thread). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
