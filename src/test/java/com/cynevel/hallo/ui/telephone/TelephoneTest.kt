package com.cynevel.hallo.ui.telephone

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.logIn
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.playableSounds
import com.cynevel.hallo.ui.user.UserDetailActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The telephone screen of a video call pushed to a user without VIP. */
@RunWith(RobolectricTestRunner::class)
class TelephoneTest {

    @Test
    fun declineIsRecordedAndScreenClosesWhenItsSoundEnds() {
        logIn("Asha")
        playableSounds("video_call.mp3" to 60_000, "video_call_refuse.mp3" to 1500)
        val ravi = Person("Ravi", 0, "1998-05-05")
        val profile = Host.launch(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("user_id", ravi.id))
        // the host's part: the device lists its running task, with the profile on top
        shadowOf(profile.getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = profile.componentName }))

        RongIMClient.getInstance().receiveMessage(Message.obtain(ravi.id.toString(), Conversation.ConversationType.PRIVATE,
            CommandMessage.obtain("AtQAVideo", """{"user_id":"${ravi.id}","nickname":"Ravi","headimg":"","call_time":45,"call_type":1}"""))
            .apply { senderUserId = ravi.id.toString() }, 0)
        var call: Intent? = null
        TestServer.awaitMain {
            call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == TelephoneActivity::class.java.name }
            call != null
        }
        val screen = Host.launch(TelephoneActivity::class.java, call!!)
        assertTrue(Host.texts(screen).contains("Ravi"))

        screen.findViewById<View>(R.id.yh_conversation_video_call_refuse_tv).performClick()
        TestServer.pause(1400)
        assertFalse(screen.isFinishing)
        TestServer.pause(100)   // the refusal sound has ended
        assertTrue(screen.isFinishing)
        TestServer.awaitMain { TestServer.hallo.refusedVideoFrom(HalloUserData.getInstance().userId) == listOf(ravi.id) }
    }
}
