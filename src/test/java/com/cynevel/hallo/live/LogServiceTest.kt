package com.cynevel.hallo.live

import com.cynevel.hallo.Host
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.logIn
import com.cynevel.hallo.services.LogService
import com.cynevel.hallo.ui.main.HalloMainActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logs switched on in the server's config: the app starts the log service, which uploads what it logged. */
@RunWith(RobolectricTestRunner::class)
class LogServiceTest {

    @Test
    fun logsSwitchedOnAreRecordedAndUploaded() {
        logIn("Asha")
        val uploads = TestServer.hallo.count("logs")
        TestServer.hallo.setData("channel_config", "rc_log", true)
        try {
            Host.launch(HalloMainActivity::class.java)   // loads the config
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var started: android.content.Intent? = null
            TestServer.awaitMain { started = app.nextStartedService; started?.component?.className == LogService::class.java.name }
            Robolectric.buildService(LogService::class.java, started).create().startCommand(0, 1)   // Android runs it
            RongIMClient.getInstance().receiveMessage(Message.obtain("100001", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("Hello Asha")).apply { senderUserId = "100001" }, 0)

            TestServer.pause(61_000)   // rc_log_time: 60 s, rc_log_start: 0 rounds left, so the log is sent
            TestServer.awaitMain { TestServer.hallo.count("logs") > uploads }
            assertEquals(uploads + 1, TestServer.hallo.count("logs"))
        } finally {
            TestServer.hallo.setData("channel_config", "rc_log", false)
        }
    }
}
