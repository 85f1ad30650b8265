package com.cynevel.hallo.ui.payment

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cynevel.hallo.Host
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.AppChannel
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.buyVip
import com.cynevel.hallo.call
import com.cynevel.hallo.logIn
import com.cynevel.hallo.returnResult
import com.cynevel.hallo.ui.member.MemberActivity
import com.cynevel.hallo.ui.selos.SelosActivity
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** VIP, renew, coins and stamps bought through Doky; the email asked for after the first VIP. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private val me get() = HalloUserData.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var apk: String

    /** One JVM runs every test's app: the channel its APK names is read again, as by a new process. */
    private fun newProcess() = AppChannel::class.java.getDeclaredField("channel").apply { isAccessible = true }.set(null, null)

    @Before
    fun installChannelApk() {
        logIn("Kiran", 1)
        apk = app.applicationInfo.sourceDir
        val channel2 = File.createTempFile("hallo", ".apk").apply { deleteOnExit() }   // the channel-2 build: Doky and Coda
        ZipOutputStream(channel2.outputStream()).use { it.putNextEntry(ZipEntry("META-INF/channel_2")); it.closeEntry() }
        app.applicationInfo.sourceDir = channel2.path
        newProcess()
    }

    @After
    fun uninstall() {
        app.applicationInfo.sourceDir = apk
        newProcess()
    }

    /** Taps the first product's buy button on a VIP page; the payment screen opens. */
    private fun buyFirst(page: Activity): Activity {
        val list = page.findViewById<RecyclerView>(R.id.rv_vip_product)
        TestServer.awaitMain { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.tv_buy).performClick()
        return Host.next()
    }

    /** Pays through Doky: its page opens, the test marks the order paid there when [paid]; back, the app checks the order. */
    private fun pay(payment: Activity, paid: Boolean) {
        TestServer.awaitMain { Host.texts(payment).contains("Doky Pay") }
        payment.findViewById<View>(R.id.tvGotoPay).performClick()
        val page = Host.next()
        if (paid) check(TestServer.hallo.markOrderPaid(TestServer.hallo.ordersOf(me.userId).last()))
        page.onBackPressed()
        Host.returnResult(page, payment)
        TestServer.pause(3000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        TestServer.awaitMain { if (paid) payment.isFinishing else ShadowToast.getTextOfLatestToast() == "Payment failed" }
    }

    private fun purchaseEvent(what: String) = ShadowLog.getLogsForTag("Hallo").any { it.msg == "EventTracker purchase: $what" }

    private fun money() = call("/refreshMoney", JsonObject().apply { addProperty("user_id", me.userId); addProperty("token", me.token) })

    /** The VIP page shows the end of VIP. */
    private fun vipUntil(page: Activity, end: LocalDate) = Host.texts(page).contains(app.getString(R.string.vip_expire_time) + end)

    @Test
    fun vipOnlyOnceTheOrderIsPaid() {
        val payment = buyFirst(Host.launch(MemberActivity::class.java))
        pay(payment, paid = false)
        assertFalse(HalloUserData.isVip())
        pay(payment, paid = true)
        TestServer.awaitMain { HalloUserData.isVip() && !me.vipEndTime.isNullOrEmpty() }
        assertTrue(purchaseEvent("Vip 101 299.0 INR"))
        assertTrue(vipUntil(Host.launch(MemberActivity::class.java), LocalDate.now().plusDays(30)))
    }

    @Test
    fun renewExtendsTheEndDate() {
        buyVip()
        val vip = Host.launch(MemberActivity::class.java)
        TestServer.awaitMain { Host.texts(vip).contains("Unlimited chat") }
        assertTrue(vipUntil(vip, LocalDate.now().plusDays(30)))
        vip.findViewById<View>(R.id.tv_vip_renew).performClick()
        pay(buyFirst(Host.next()), paid = true)
        TestServer.awaitMain { me.vipEndTime!!.startsWith(LocalDate.now().plusDays(60).toString()) }
        assertTrue(vipUntil(Host.launch(MemberActivity::class.java), LocalDate.now().plusDays(60)))
    }

    @Test
    fun coinsOnlyOnceTheOrderIsPaid() {
        val coins = Host.launch(HalloCoinSilverActivity::class.java)
        TestServer.awaitMain { coins.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        coins.findViewById<View>(R.id.tvCoinGotoPay).performClick()
        val payment = Host.next()
        pay(payment, paid = false)
        assertEquals(20, money().get("fcoin").asInt)
        pay(payment, paid = true)
        TestServer.awaitMain { coins.findViewById<TextView>(R.id.tv_coin_count).text.toString() == "120" }
        assertEquals(120, money().get("fcoin").asInt)
        assertTrue(purchaseEvent("Coin 201 99.0 INR"))
    }

    @Test
    fun stampsOnlyOnceTheOrderIsPaid() {
        val stamps = Host.launch(SelosActivity::class.java)
        TestServer.awaitMain { stamps.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        stamps.findViewById<View>(R.id.tvStampGotoPay).performClick()
        val payment = Host.next()
        pay(payment, paid = false)
        assertEquals(0, money().get("stamp").asInt)
        pay(payment, paid = true)
        TestServer.awaitMain { stamps.isFinishing && me.stamp == 5 }
        assertTrue(Host.texts(Host.launch(SelosActivity::class.java)).contains("5"))
        assertTrue(purchaseEvent("Stamp 301 49.0 INR"))
    }

    @Test
    fun emailAfterTheFirstVipIsCheckedThenStored() {
        pay(buyFirst(Host.launch(MemberActivity::class.java)), paid = true)
        val email = Host.next()
        val field = email.findViewById<EditText>(R.id.etEmailAddress)
        val submit = email.findViewById<View>(R.id.tvEmailCommit)
        submit.performClick()
        assertEquals("email can not be empty ", ShadowToast.getTextOfLatestToast())
        field.setText("kiran@mail")
        submit.performClick()
        assertEquals("Incorrect mailbox format ", ShadowToast.getTextOfLatestToast())
        field.setText("kiran@mail.example")
        submit.performClick()
        TestServer.awaitMain { email.isFinishing }
        assertEquals(1, me.isSaveEmail)
    }
}
