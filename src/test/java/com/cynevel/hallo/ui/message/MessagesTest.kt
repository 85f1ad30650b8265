package com.cynevel.hallo.ui.message

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.event.CountEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.message.detalis.ConversationActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The messages tab and the chat: names and avatars in the list, texts, gifts and pictures, delayed messages. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    private lateinit var main: HalloMainActivity
    private val list get() = main.findViewById<RecyclerView>(R.id.rvConversation)

    @Before
    fun openMessages() {
        logIn("Asha")
        main = Host.launch(HalloMainActivity::class.java)
        Host.next()   // the live part's welcome screen logs in and closes itself
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navMessage
    }

    private fun receive(from: Person, text: String, extra: String? = null) = RongIMClient.getInstance().receiveMessage(
        Message.obtain(from.id.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text).apply { this.extra = extra })
            .apply { senderUserId = from.id.toString() }, 0)

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun rowPortrait(i: Int) = (list.getChildAt(i) as ViewGroup).getChildAt(0) as ImageView

    /** title -> text of each notification posted */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .associate { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    @Test
    fun listShowsNamesAvatarsNewestFirstWithCounts() {
        val ravi = Person("Ravi", 0, "1998-05-05")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", ravi.id.toString())
            .addFormDataPart("token", TestServer.hallo.tokenOf(ravi.id))
            .addFormDataPart("myFile", "head.png", RequestBody.create(MediaType.parse("image/png"), png)).build()
        OkHttpClient().newCall(Request.Builder().url(TestServer.hallo.url().trimEnd('/') + "/uploadHeadPortrait").post(body).build()).execute().close()
        val meera = Person("Meera", 0, "1999-03-03")

        receive(ravi, "Hello Asha")
        Thread.sleep(5)
        receive(meera, "Hi there")

        TestServer.awaitMain { Host.texts(list) == listOf("Meera", "(1) Hi there", "Ravi", "(1) Hello Asha") && rowPortrait(1).drawable is BitmapDrawable }
        assertEquals(R.drawable.login_avatar_default, shadowOf(rowPortrait(0).drawable).createdFromResId)
        assertEquals("2", main.findViewById<TextView>(R.id.redPointView).text)
        assertEquals(mapOf("Ravi" to "Hello Asha", "Meera" to "Hi there"), notifications())
    }

    private fun openChat(name: String): ConversationActivity {
        TestServer.awaitMain { Host.texts(list).contains(name) }
        Host.tapRow(list, name)
        return Host.next() as ConversationActivity
    }

    private fun chatList(chat: Activity) = views(chat.window.decorView).first { it is ListView } as ListView

    private fun tap(chat: Activity, button: String) = views(chat.window.decorView).first { it is Button && it.text == button }.performClick()

    @Test
    fun textsSentFromAConversationReachTheList() {
        val ravi = Person("Ravi", 0, "1998-05-05")
        receive(ravi, "Hello Asha")
        val chat = openChat("Ravi")
        val input = views(chat.window.decorView).first { it is EditText } as EditText
        for (text in listOf("Hi Ravi", "  ", "How are you?")) {
            input.setText(text)
            tap(chat, "Send")
        }
        TestServer.awaitMain { Host.texts(chatList(chat)).contains("How are you?") }
        assertEquals(3, chatList(chat).adapter.count)
        chat.findViewById<View>(R.id.iv_back).performClick()
        Host.returnTo(main)
        TestServer.awaitMain { Host.texts(list) == listOf("Ravi", "How are you?") }
    }

    @Test
    fun giftsPicturesAndArrivingMessagesShowInTheChat() {
        val ravi = Person("Ravi", 0, "1998-05-05")
        val me = HalloUserData.getInstance().userId
        TestServer.hallo.setFcoin(me, 15.0)
        receive(ravi, "Hello Asha")
        val chat = openChat("Ravi")
        fun giveRose() {
            chat.findViewById<View>(R.id.iv_gift).performClick()
            TestServer.awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
            Host.tapRow(shadowOf(app).latestPopupWindow.contentView, "Rose")
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_send).performClick()
        }
        giveRose()
        TestServer.awaitMain { Host.texts(chatList(chat)).last().startsWith("You sent") }
        assertEquals(5.0, TestServer.hallo.fcoin(me), 0.0)
        giveRose()
        TestServer.awaitMain { ShadowToast.getTextOfLatestToast() == "not enough silver coins, please recharge" }
        assertEquals(5.0, TestServer.hallo.fcoin(me), 0.0)

        receive(ravi, "Are you there?")
        TestServer.awaitMain { Host.texts(chatList(chat)).contains("Are you there?") }

        tap(chat, "+")
        val pictures = listOf(Uri.parse("content://media/external/images/media/1"), Uri.parse("content://media/external/images/media/2"))
        pictures.forEach { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }
        val chosen = Intent().apply { clipData = ClipData.newRawUri("", pictures[0]).apply { addItem(ClipData.Item(pictures[1])) } }
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, chosen)
        TestServer.awaitMain { views(chatList(chat)).count { it is ImageView && it.drawable is BitmapDrawable } == 2 }
        chat.findViewById<View>(R.id.iv_back).performClick()
        Host.returnTo(main)
        TestServer.awaitMain { Host.texts(list) == listOf("Ravi", "[Image]") }
    }

    @Test
    fun aDelayedTypingMessageIsNotifiedAndCounted() {
        // the host's part: the task's top screen is the main screen
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo()
            .apply { topActivity = ComponentName(app, HalloMainActivity::class.java) }))
        val ravi = Person("Ravi", 0, "1998-05-05")
        val meera = Person("Meera", 0, "1999-03-03")
        receive(meera, "Hi there")
        val countThreads = HashSet<Thread>()   // the threads on which the unread count reaches the badge
        val counts = RxBus.getInstance().toObservable(CountEvent::class.java).subscribe { countThreads.add(Thread.currentThread()) }
        receive(ravi, "Are you free tonight?", """{"extratype":"inputting_message","input_time":1}""")
        TestServer.awaitMain { notifications()["Ravi"] == "Are you free tonight?" }
        counts.dispose()
        assertEquals(setOf(Looper.getMainLooper().thread), countThreads)
        assertEquals(listOf("Ravi", "Are you free tonight?", "Meera", "(1) Hi there"), Host.texts(list))
        assertEquals("1", main.findViewById<TextView>(R.id.redPointView).text)
    }
}
