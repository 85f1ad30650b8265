package com.cynevel.hallo.ui.near

import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.call
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nearby tab: the people registered, pull to refresh, load more, say hi. */
@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    @Before
    fun logIn() = logIn("Arjun", 1)

    @Test
    fun listRefreshesLoadsMoreAndSaysHi() {
        Person("Zoe", 0, "1999-03-03")
        Thread.sleep(2)   // the list is latest active first: Zoe is older than a page of people after her
        val page = (1..20).associate { "Near$it" to Person("Near$it", 0, "2000-01-01") }
        val main = Host.launch(HalloMainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navMatcher
        TestServer.awaitMain { main.findViewById<View>(R.id.nearRecycle) != null }
        val list = main.findViewById<RecyclerView>(R.id.nearRecycle)
        val pull = main.findViewById<SmartRefreshLayout>(R.id.nearRefresh)
        fun names() = (list.adapter as NearAdapter).items.drop(1).map { it.name }
        TestServer.awaitMain { names().isNotEmpty() }
        assertEquals(page.keys, names().toSet())

        val lia = Person("Lia", 0, "2001-04-04")
        pull.autoRefresh()
        TestServer.awaitMain { Host.texts(list).contains("Lia") }
        val first = names()
        pull.autoLoadMore()
        TestServer.awaitMain { names().size > 20 }
        assertEquals(first, names().take(20))
        assertTrue(names().containsAll(page.keys + "Zoe" + "Lia"))

        val other = page.getValue(names()[1])
        fun sayHi(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { Host.texts(it).contains(name) }.findViewById<View>(R.id.ivNearSayHello).performClick()
        fun sent(id: Long): List<Message> {
            var out: List<Message> = emptyList()
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, id.toString(), 10,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onSuccess(t: List<Message>?) { out = t ?: emptyList() }
                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
            return out
        }
        sayHi("Lia")
        sayHi(names()[1])
        TestServer.awaitMain { sent(lia.id).size == 1 && sent(other.id).size == 1 }
        assertEquals("Hi! Nice to meet you.", (sent(lia.id)[0].content as TextMessage).content)
        val me = HalloUserData.getInstance()
        for (id in listOf(lia.id, other.id)) {
            val seen = call("/viewUserInfo", JsonObject().apply {
                addProperty("user_id", me.userId); addProperty("token", me.token); addProperty("person_id", id)
            })
            assertEquals(1, seen.getAsJsonObject("user").get("hello_status").asInt)
        }
        sayHi("Lia")
        TestServer.pause(1000)
        assertEquals(1, sent(lia.id).size)
    }
}
