package com.cynevel.hallo.ui.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.buyVip
import com.cynevel.hallo.call
import com.cynevel.hallo.logIn
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.config.SignalMessageBuilder
import com.cynevel.hallo.playableSounds
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity
import com.cynevel.hallo.ui.user.UserDetailActivity
import com.google.gson.JsonObject
import io.agora.AgoraAPIOnlySignal
import io.agora.NativeAgoraAPI
import io.agora.rtc.RtcEngine
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** RxJava's timers on the main looper and its clock, Robolectric's (the call screen counts its seconds with them). */
object LooperClock : Scheduler() {
    override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
    override fun createWorker(): Worker = object : Worker() {
        val main = AndroidSchedulers.mainThread().createWorker()
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = main.schedule(run, delay, unit)
        override fun now(unit: TimeUnit) = LooperClock.now(unit)
        override fun dispose() = main.dispose()
        override fun isDisposed() = main.isDisposed
    }
}

/** Voice calls of a VIP user (Asha) with Ravi, whose own app is played by [Phone]; the server charges each call. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {

    /** Ravi's app: logged in to signalling with the account the server gave him, it rings, answers and hangs up. */
    class Phone(private val person: Person) : NativeAgoraAPI.CallBack() {
        val signal: AgoraAPIOnlySignal = AgoraAPIOnlySignal.getInstance(RuntimeEnvironment.getApplication(), APP)
        var channel: String? = null
        val events = ArrayList<String>()
        private val me get() = "a" + HalloUserData.getInstance().userId

        init {
            signal.callbackSet(this)
            signal.login2(APP, "a" + person.id, "", 0, "", 30, 5)
        }

        override fun onInviteReceived(channelID: String, account: String, uid: Int, extra: String?) { channel = channelID }
        override fun onInviteEndByPeer(channelID: String, account: String, uid: Int, extra: String?) { events.add("ended") }
        override fun onInviteAcceptedByPeer(channelID: String, account: String, uid: Int, extra: String?) { events.add("accepted") }
        override fun onInviteRefusedByPeer(channelID: String, account: String, uid: Int, extra: String?) { events.add("refused") }

        /** Calls Asha as the app does: /talk, then an invite carrying the caller's card. */
        fun callMe() {
            val asha = HalloUserData.getInstance()
            channel = person.act("/talk", JsonObject().apply { addProperty("person_id", asha.userId) }).get("agora_channel").asString
            signal.channelInviteUser2(channel, me, SignalMessageBuilder.build(1, person.id, "Ravi", 0, 26, "", "Pune",
                asha.userId, asha.name, asha.sex, asha.age, asha.headUrl, asha.city, 1))
        }

        fun accept() = signal.channelInviteAccept(channel, me, 0, "")
        fun refuse() = signal.channelInviteRefuse(channel, me, 0, "")
        fun hangUp() = signal.channelInviteEnd(channel, me, 0)
    }

    private lateinit var ravi: Person
    private lateinit var phone: Phone

    @Before
    fun logIn() {
        logIn("Asha")
        buyVip()
        RxJavaPlugins.setComputationSchedulerHandler { LooperClock }
        playableSounds("video_call.mp3" to 60_000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ravi = Person("Ravi", 0, "1998-05-05")
        phone = Phone(ravi)
    }

    /** As when the app's process ends: its signalling connection goes, and Ravi's app too. */
    @After
    fun endProcess() {
        RxJavaPlugins.reset()
        phone.signal.logout()
    }

    private fun seconds(n: Int) = repeat(n) { TestServer.pause(1000) }

    private val me get() = HalloUserData.getInstance()

    private fun serverState(): Int =
        call("/agora/state", JsonObject().apply { addProperty("user_id", me.userId); addProperty("token", me.token) }).get("agora_state").asInt

    private fun rtc(field: String): Boolean {
        val engine = RtcEngine::class.java.getDeclaredField("current").apply { isAccessible = true }.get(null)
        return RtcEngine::class.java.getDeclaredField(field).apply { isAccessible = true }.getBoolean(engine)
    }

    private fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** Taps OK on the dialog that shows [text]. */
    private fun confirm(text: String) {
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.let { Host.texts(it.window!!.decorView).any { t -> t.startsWith(text) } } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
    }

    /** Asha opens Ravi's profile. */
    private fun profile(): Activity {
        val detail = Host.launch(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("user_id", ravi.id))
        TestServer.awaitMain { Host.texts(detail).contains("Ravi") }
        return detail
    }

    /** Asha calls Ravi from his profile, confirms the price, and his phone rings. */
    private fun callRavi(): Activity {
        tap(profile(), R.id.iv_call)
        confirm("Voice call")
        val screen = Host.next()
        TestServer.awaitMain { phone.channel != null }
        return screen
    }

    private fun connected(screen: Activity) = TestServer.awaitMain { Host.texts(screen).contains("00:01") }

    private fun ended(screen: Activity) {
        TestServer.awaitMain { screen.isFinishing }
        Host.endFinished()
    }

    @Test
    fun outgoingCallIsReportedAndChargedWhenHungUp() {
        val screen = callRavi()
        phone.accept()
        connected(screen)
        tap(screen, R.id.layout_mute)
        tap(screen, R.id.layout_hands_free)
        assertTrue(rtc("localAudioMuted") && rtc("speakerphone"))
        seconds(65)
        tap(screen, R.id.layout_hang_up)
        ended(screen)
        TestServer.awaitMain { phone.events.contains("ended") && serverState() == 4 }
        // 66 s at 10 silver a started minute: Asha's 20 silver are spent
        assertEquals(0.0, TestServer.hallo.fcoin(me.userId), 0.0)
    }

    @Test
    fun refusedAndUnansweredCallsEnd() {
        val refused = callRavi()
        phone.refuse()
        TestServer.awaitMain { refused.isFinishing && serverState() == 3 }
        assertEquals("The other side declined", ShadowToast.getTextOfLatestToast())

        phone.channel = null
        val unanswered = callRavi()
        seconds(25)
        assertTrue(Host.texts(unanswered).contains("Connecting…"))
        seconds(6)
        assertTrue(unanswered.isFinishing && phone.events.contains("ended"))
        assertEquals(20.0, TestServer.hallo.fcoin(me.userId), 0.0)
    }

    @Test
    fun incomingCallIsAcceptedOrRefused() {
        profile()
        phone.callMe()
        var screen = Host.next()
        tap(screen, R.id.layout_accept)
        TestServer.awaitMain { phone.events.contains("accepted") }
        connected(screen)
        seconds(5)
        phone.hangUp()
        ended(screen)
        TestServer.awaitMain { serverState() == 4 }
        assertEquals("The other side hung up", ShadowToast.getTextOfLatestToast())
        assertEquals(10.0, TestServer.hallo.fcoin(ravi.id), 0.0)   // the caller pays one started minute

        phone.callMe()
        screen = Host.next()
        tap(screen, R.id.layout_refuse)
        TestServer.awaitMain { screen.isFinishing && phone.events.contains("refused") && serverState() == 3 }
    }

    @Test
    fun giftDuringCallTakesCoinsOrAsksForRecharge() {
        val screen = callRavi()
        phone.accept()
        connected(screen)
        val gifts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        gifts.findViewById<View>(R.id.tv_send).performClick()   // a Rose, 10 silver
        TestServer.awaitMain { TestServer.hallo.fcoin(me.userId) == 10.0 && ShadowToast.getTextOfLatestToast() == "You sent her a gift" }
        // the other 10 silver pay the call's first minute: too few for another Rose
        gifts.findViewById<View>(R.id.tv_send).performClick()
        confirm("Your balance is not enough")
        assertTrue(Host.next() is HalloCoinSilverActivity)
        ended(screen)
        TestServer.awaitMain { phone.events.contains("ended") && serverState() == 4 }
        assertEquals(0.0, TestServer.hallo.fcoin(me.userId), 0.0)
    }

    @Test
    fun lowBalanceCountdownEndsCallAndOpensRecharge() {
        TestServer.hallo.setFcoin(me.userId, 10.0)
        ConfigRepository.getInstance().loadMoney()
        TestServer.awaitMain { me.fcoin == 10.0 }
        val screen = callRavi()
        phone.accept()
        connected(screen)
        seconds(5)
        assertTrue(Host.texts(screen).any { it.startsWith("The call ends in 54s for low balance") })
        seconds(50)
        assertFalse(screen.isFinishing)
        seconds(6)
        assertTrue(screen.isFinishing)
        assertTrue(Host.next() is HalloCoinSilverActivity)
        ended(screen)
        TestServer.awaitMain { phone.events.contains("ended") && serverState() == 4 }
        assertEquals(0.0, TestServer.hallo.fcoin(me.userId), 0.0)
    }

    private companion object {
        const val APP = "YOUR_AGORA_APP_ID"
    }
}
