package com.cynevel.hallo

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import stubs.server.HalloServer
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * The app's servers for the tests: [hallo] is the stand-in of the Hallo, live and pay servers; [server] is a
 * scripted peer for the event points and for tests of the network layer's error paths.
 * Each path of [server] answers with what a test queued for it, else 404.
 */
object TestServer {
    val hallo = HalloServer().apply {
        start()
        pointAppHere()
    }

    private val answers = ConcurrentHashMap<String, ConcurrentLinkedQueue<MockResponse>>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.path]?.poll() ?: MockResponse().setResponseCode(404)
        }
        start(InetAddress.getLoopbackAddress(), 0)
    }

    init {
        System.setProperty("hallo.points.url", server.url("/").toString())
    }

    fun answer(path: String, response: MockResponse) {
        answers.getOrPut(path) { ConcurrentLinkedQueue() }.add(response)
    }

    fun answer(path: String, body: String) = answer(path, MockResponse().setBody(body))

    /** The next request to [path] within [millis], or null. */
    fun takeRequest(path: String, millis: Long = 5000): RecordedRequest? {
        val end = System.currentTimeMillis() + millis
        while (true) {
            val left = end - System.currentTimeMillis()
            if (left <= 0) return null
            val request = server.takeRequest(left, TimeUnit.MILLISECONDS) ?: return null
            if (request.path == path) return request
        }
    }

    /** Lets time pass on the main thread until [done] holds (answers come back on the main thread). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets [millis] of time pass on the main thread, as a person looking at the screen would. */
    fun pause(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
