package com.cynevel.hallo.live

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.tapText
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.buyVip
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.member.MemberActivity
import com.cysaro.plugin.body.service.HeartBeatService
import io.agora.AgoraAPIOnlySignal
import io.agora.NativeAgoraAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The 1-to-1 video call from an anchor's space: invite, answer, channel, heartbeat charges, gifts, hang up. */
@RunWith(RobolectricTestRunner::class)
class VideoChatTest {

    /** The anchor's phone: another client of the signalling stand-in, online as the account Hallo gives the user. */
    private class Anchor(val person: Person) : NativeAgoraAPI.CallBack() {
        val signal: AgoraAPIOnlySignal = AgoraAPIOnlySignal.getInstance(RuntimeEnvironment.getApplication(), APP_ID)
        var channel: String? = null
        var caller = ""
        val inChannel = ArrayList<String>()
        var ended = false

        init {
            signal.callbackSet(this)
            signal.login2(APP_ID, "a" + person.id, "", 0, "", 30, 5)
        }

        override fun onInviteReceived(channelID: String, account: String, uid: Int, extra: String) {
            channel = channelID
            caller = account
        }

        override fun onChannelUserJoined(account: String, uid: Int) { inChannel.add(account) }

        override fun onInviteEndByPeer(channelID: String, account: String, uid: Int, extra: String) { ended = true }

        fun answer() {
            TestServer.awaitMain { channel != null }
            signal.channelJoin(channel)
            signal.channelInviteAccept(channel, caller, 0, "")
        }
    }

    private val me get() = HalloUserData.getInstance().userId
    private var anchor: Anchor? = null

    @Before
    fun start() {
        logIn("Asha")
        anchor = Anchor(Person("Ravi", 0, "1998-05-05"))
    }

    @After
    fun stop() {
        Host.closeAll()
        anchor!!.signal.logout()
    }

    /** Main screen (logs in to signalling if VIP) → live login → the anchor's space → its call button. */
    private fun tapCall(): Activity {
        val main = Host.launch(HalloMainActivity::class.java)
        val welcome = Host.next()
        TestServer.awaitMain { welcome.isFinishing }   // logged in to the live part
        LiveBaseManager.getInstance().openUserSpace(main, Bundle().apply { putString("userId", anchor!!.person.id.toString()) })
        val space = Host.next()
        TestServer.awaitMain { Host.texts(space).contains("Ravi") }
        space.findViewById<View>(R.id.user_space_bottom_btn).performClick()
        return Host.next()
    }

    private fun connectedCall(): Activity {
        buyVip()
        val call = tapCall()
        anchor!!.answer()
        TestServer.awaitMain { Host.texts(call).contains("Connected") }
        return call
    }

    @Test
    fun vipCallIsAnsweredChargedAndEndedWhenTheCoinsRunOut() {
        val interval = HeartBeatService::class.java.getDeclaredField("heartBeatInterval").apply { isAccessible = true }
        System.setProperty("robolectric.bindRealServices", "true")   // Android runs the bound heartbeat service
        interval.setLong(null, 300)   // a minute of the call, shortened: the service's timer runs in real time
        try {
            val call = connectedCall()
            assertEquals("a$me", anchor!!.caller)
            assertTrue(anchor!!.inChannel.contains("a$me"))   // the app joined the call's channel
            TestServer.hallo.setFcoin(me, 15.0)   // one minute at 10 silver coins
            TestServer.awaitMain { anchor!!.ended }
            assertEquals(5.0, TestServer.hallo.fcoin(me), 0.0)
            assertTrue(Host.texts(call).contains("Call ended"))
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.recharge_accept) != null)
        } finally {
            interval.setLong(null, 60_000)
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    @Test
    fun nonVipUserGetsTheVipPage() {
        assertTrue(tapCall() is MemberActivity)
    }

    @Test
    fun giftsWithEnoughCoinsAndTooFewThenHangUp() {
        val call = connectedCall()
        fun give(count: Int = 0): Activity {
            tapText(call.window.decorView, "Gift")
            val sheet = Host.next()
            TestServer.awaitMain { Host.texts(sheet).contains("Rose") }   // the first gift is chosen
            sheet.findViewById<ListView>(R.id.gift_num_choice_lv).run { performItemClick(this, count, 0) }
            sheet.findViewById<View>(R.id.presents_give_btn).performClick()
            return sheet
        }
        TestServer.hallo.setFcoin(me, 25.0)
        val sheet = give()
        TestServer.awaitMain { sheet.isFinishing }
        assertEquals(15.0, TestServer.hallo.fcoin(me), 0.0)

        TestServer.hallo.setFcoin(me, 55.0)
        val five = give(1)   // the count list's second entry: five
        TestServer.awaitMain { five.isFinishing }
        assertEquals(5.0, TestServer.hallo.fcoin(me), 0.0)

        TestServer.hallo.setFcoin(me, 5.0)
        give()
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recharge_accept) != null }
        assertEquals(5.0, TestServer.hallo.fcoin(me), 0.0)

        tapText(call.window.decorView, "Hang up")
        TestServer.awaitMain { anchor!!.ended }
        assertTrue(call.isFinishing)
    }

    companion object {
        const val APP_ID = "YOUR_AGORA_APP_ID"
    }
}
