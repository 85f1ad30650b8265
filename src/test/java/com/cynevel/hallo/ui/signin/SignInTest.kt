package com.cynevel.hallo.ui.signin

import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.logIn
import com.cynevel.hallo.openMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Me tab → daily sign-in: the reward once a day. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInGivesTheRewardOnceADay() {
        logIn("Asha")
        val main = openMain(R.id.navMe)
        TestServer.awaitMain { Host.texts(main).contains("Asha") }
        main.findViewById<View>(R.id.layout_sign_in).performClick()
        val sign = Host.next()
        TestServer.awaitMain { Host.texts(sign).contains("Signed this month: 0 days") }
        val me = HalloUserData.getInstance().userId
        val coins = TestServer.hallo.fcoin(me)
        fun tapToday() {
            Host.lists(sign.window.decorView).first().findViewHolderForAdapterPosition(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)!!.itemView.performClick()
        }

        tapToday()
        TestServer.awaitMain { Host.texts(sign).contains("Signed this month: 1 days") }
        val reward = TestServer.hallo.fcoin(me) - coins
        assertTrue(reward > 0)
        assertTrue(Host.texts(sign).containsAll(listOf("Coins earned: " + reward.toInt(), "Signed in continuously: 1 days")))

        tapToday()
        TestServer.awaitMain { ShadowToast.getTextOfLatestToast() == "you have signed in today" }
        assertEquals(coins + reward, TestServer.hallo.fcoin(me), 0.0)
        assertTrue(Host.texts(sign).contains("Signed this month: 1 days"))
        assertTrue(Host.texts(main).contains((coins + reward).toInt().toString()))
    }
}
