package com.cynevel.hallo.ui.user

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.buyVip
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.member.MemberActivity
import com.cynevel.hallo.ui.message.detalis.ConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A person's screen: follow and unfollow, and chat, which needs VIP. */
@RunWith(RobolectricTestRunner::class)
class UserDetailTest {

    @Before
    fun logIn() = logIn("Dev", 1)

    /** Opens [person]'s screen and waits for what the server says of them. */
    private fun open(person: Person): Activity {
        val app = RuntimeEnvironment.getApplication()
        val screen = Host.launch(UserDetailActivity::class.java, Intent(app, UserDetailActivity::class.java).putExtra("user_id", person.id))
        TestServer.awaitMain { Host.texts(screen).contains(person.id.toString()) }
        return screen
    }

    @Test
    fun oneTapFollowsTheNextUnfollows() {
        Person("Mira", 0, "1999-02-02")
        val main = Host.launch(HalloMainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navMatcher
        TestServer.awaitMain { main.findViewById<View?>(R.id.nearRecycle)?.let { Host.texts(it).contains("Mira") } == true }
        Host.tapRow(main.findViewById(R.id.nearRecycle), "Mira")
        val screen = Host.next()
        val button = screen.findViewById<TextView>(R.id.tvAttention)
        TestServer.awaitMain { Host.texts(screen).contains("Mira") }
        assertEquals("Follow", button.text.toString())
        main.findViewById<ViewPager>(R.id.vpNear).currentItem = 1
        val following = main.findViewById<View>(R.id.followRecycle)

        button.performClick()
        TestServer.awaitMain { button.text.toString() == "Following" && Host.texts(following).contains("Mira") }
        button.performClick()
        TestServer.awaitMain { button.text.toString() == "Follow" && !Host.texts(following).contains("Mira") }
    }

    @Test
    fun sameSexGetsAToastInsteadOfAFollow() {
        val ravi = Person("Ravi", 1, "1997-07-07")
        open(ravi).findViewById<View>(R.id.tvAttention).performClick()
        assertEquals("Followed", ShadowToast.getTextOfLatestToast())
        assertEquals("Follow", open(ravi).findViewById<TextView>(R.id.tvAttention).text.toString())
    }

    @Test
    fun chatOpensForVipElseTheVipDialog() {
        val mia = Person("Mia", 0, "1998-08-08")
        open(mia).findViewById<View>(R.id.iv_chat).performClick()
        TestServer.awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Host.texts(dialog.window!!.decorView).contains("Open VIP to chat with her"))
        dialog.findViewById<View>(R.id.tv_positive).performClick()
        assertTrue(Host.next() is MemberActivity)

        buyVip()
        open(mia).findViewById<View>(R.id.iv_chat).performClick()
        val app = RuntimeEnvironment.getApplication()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, app.packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
    }
}
