package com.cynevel.hallo.ui

import android.support.design.widget.BottomNavigationView
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.exam.register.ExamActivity
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.message.HalloMessageFragment
import com.cynevel.hallo.ui.circle.detail.CircleDetailsActivity
import com.cynevel.hallo.ui.user.UserDetailActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** After register: the registration exam, and the main screen's five tabs with what the server holds. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun logInAsha() = logIn("Asha")

    @Test
    fun examIsAnsweredAndSubmittedThenMainOpens() {
        val exam = Host.launch(ExamActivity::class.java)
        TestServer.awaitMain { Host.lists(exam.window.decorView).isNotEmpty() }
        val pages = Host.lists(exam.window.decorView)
        assertTrue(Host.texts(exam).contains("1/" + pages.size))

        for (page in pages) {
            page.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            TestServer.pause(600)
        }
        pages.last().rootView.findViewById<View>(R.id.tvCommitExam).performClick()
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvExamCommitSure) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvExamCommitSure).performClick()

        assertTrue(Host.next() is HalloMainActivity)
    }

    @Test
    fun tabsShowWhatTheServerHolds() {
        val ravi = Person("Ravi", 0, "1998-05-05")
        ravi.publish("Sunset at the beach")
        TestServer.hallo.setLiveStatus(ravi.id, 2)   // online: first in the Live tab whoever else is registered
        val main = Host.launch(HalloMainActivity::class.java)
        Host.next()   // the live part's welcome screen logs in and closes itself
        RongIMClient.getInstance().receiveMessage(
            Message.obtain(ravi.id.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hello Asha"))
                .apply { senderUserId = ravi.id.toString() }, 0)

        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        fun tabShows(id: Int, text: String) {
            nav.selectedItemId = id
            TestServer.pause(1)   // the tab switch (a fragment transaction) runs: the tab left is hidden
            TestServer.awaitMain { Host.texts(main.findViewById<View>(R.id.flMain)).any { it.contains(text) } }
        }
        tabShows(R.id.navMessage, "Hello Asha")
        tabShows(R.id.navMatcher, "Ravi")
        Host.tapRow(main.findViewById(R.id.flMain), "Ravi")
        assertTrue(Host.next() is UserDetailActivity)
        tabShows(R.id.nav_live, "Ravi")
        tabShows(R.id.navStatus, "Sunset at the beach")
        Host.tapRow(main.findViewById(R.id.flMain), "Sunset at the beach")
        assertTrue(Host.next() is CircleDetailsActivity)
        tabShows(R.id.navMe, "Asha")
        // back on the messages tab, the conversation carries its sender's name from the server
        tabShows(R.id.navMessage, "Ravi")
    }

    @Test
    fun aRecreatedMainScreenShowsOneTab() {
        val main = Robolectric.buildActivity(HalloMainActivity::class.java).setup().recreate().get()   // e.g. turned
        TestServer.pause(1)
        assertEquals(listOf(HalloMessageFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }
}
