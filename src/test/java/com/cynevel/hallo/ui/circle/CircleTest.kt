package com.cynevel.hallo.ui.circle

import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.logIn
import com.cynevel.hallo.myAccount
import com.cynevel.hallo.openMain
import com.cynevel.hallo.pickPictures
import com.cynevel.hallo.picture
import com.cynevel.hallo.tapText
import com.cynevel.hallo.ui.circle.detail.CircleDetailsActivity
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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

/** The Circle tab: the feed with load more and likes, a post's details, publishing. */
@RunWith(RobolectricTestRunner::class)
class CircleTest {

    private val ravi = Person("Ravi", 0, "1998-05-05")
    private lateinit var main: HalloMainActivity
    private val feed get() = main.findViewById<RecyclerView>(R.id.rvDynamic)

    @Before
    fun logInAsha() = logIn("Asha")

    private fun openCircleTab() {
        main = openMain(R.id.navStatus)
    }

    /** The post [id] as the server holds it. */
    private fun post(id: Long) = myAccount("/dynamic/dynamic_detail", JsonObject().apply { addProperty("dynamic_id", id) }).getAsJsonObject("dynamic")

    /** A pull on the feed. */
    private fun refresh() = main.findViewById<SmartRefreshLayout>(R.id.circleRefresh).autoRefresh()

    /** The feed's row that shows [text], scrolled to as a person would. */
    private fun row(text: String): View {
        for (position in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(position)
            TestServer.pause(20)
            (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { Host.texts(it).contains(text) }?.let { return it }
        }
        throw AssertionError("the feed does not show $text")
    }

    @Test
    fun feedLoadsMoreAndLikesReachTheServer() {
        val first = ravi.publish("Post 1").get("dynamic_id").asLong
        for (i in 2..21) ravi.publish("Post $i")
        openCircleTab()
        TestServer.awaitMain { feed.adapter!!.itemCount == 20 }   // a page
        assertTrue(Host.texts(feed).containsAll(listOf("Post 21", "Ravi")))

        feed.scrollToPosition(19)
        TestServer.awaitMain { feed.adapter!!.itemCount > 20 }   // Post 1 is on the next page
        fun likes() = row("Post 1").findViewById<TextView>(R.id.tv_zan_no).text.toString()
        row("Post 1").findViewById<View>(R.id.iv_zan).performClick()
        TestServer.awaitMain { post(first).get("zan_no").asInt == 1 && likes() == "1" }
        row("Post 1").findViewById<View>(R.id.iv_zan).performClick()   // unlike
        TestServer.awaitMain { post(first).get("zan_no").asInt == 0 && likes() == "0" }
    }

    @Test
    fun detailsShowCommentsGreetReportAndTakeAComment() {
        val id = ravi.publish("Sunset at the beach").get("dynamic_id").asLong
        ravi.act("/dynamic/dynamic_comment", JsonObject().apply { addProperty("dynamic_id", id); addProperty("content", "Lovely evening") })
        openCircleTab()
        TestServer.awaitMain { Host.texts(feed).contains("Sunset at the beach") }
        fun open(): CircleDetailsActivity {
            row("Sunset at the beach").performClick()
            return (Host.next() as CircleDetailsActivity).also { d ->
                TestServer.awaitMain { Host.texts(d).containsAll(listOf("Sunset at the beach", "Lovely evening")) }
            }
        }
        var details = open()
        details.findViewById<View>(R.id.tv_sendcomment).performClick()
        assertEquals("The comment can't be empty", ShadowToast.getTextOfLatestToast())

        details.findViewById<View>(R.id.tv_greet).performClick()
        TestServer.awaitMain { ShadowToast.getTextOfLatestToast() == "Hello sent" }
        assertEquals(1, post(id).getAsJsonObject("user").get("hello_step").asInt)
        val reports = TestServer.hallo.count("reports")
        tapText(details, "More")
        tapText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Report")
        TestServer.awaitMain { ShadowToast.getTextOfLatestToast() == "Reported. Thank you." }
        assertEquals(reports + 1, TestServer.hallo.count("reports"))
        details.findViewById<View>(R.id.iv_back).performClick()

        details = open()   // Send ignores a second tap within a second (real time): a new visit
        details.findViewById<EditText>(R.id.et_input).setText("Wish I were there")
        details.findViewById<View>(R.id.tv_sendcomment).performClick()
        TestServer.awaitMain { Host.texts(details.findViewById<View>(R.id.rv_comment)).contains("Wish I were there") }
        assertEquals(listOf("Lovely evening", "Wish I were there"), post(id).getAsJsonArray("comments").map { it.asJsonObject.get("content").asString })
    }

    /** Publishes [text] (with [pictures] from the image picker) from the Circle tab. */
    private fun publish(text: String, vararg pictures: ByteArray) {
        main.findViewById<View>(R.id.ivPublish).performClick()
        val publish = Host.next()
        if (pictures.isNotEmpty()) {
            publish.findViewById<View>(R.id.iv_report_add_pic).performClick()
            pickPictures(publish, *pictures)
        }
        publish.findViewById<EditText>(R.id.et_report_content).setText(text)
        tapText(publish, "Publish")
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertTrue(publish.isFinishing)
    }

    @Test
    fun publishTextAndPictureReachTheServerAndTheFeed() {
        openCircleTab()
        main.findViewById<View>(R.id.ivPublish).performClick()
        tapText(Host.next(), "Publish")
        assertEquals("Write something or add a picture", ShadowToast.getTextOfLatestToast())

        publish("Hello Hallo")
        publish("Beach day", picture(640, 480))
        val me = HalloUserData.getInstance().userId
        val posts = myAccount("/home_dynamic").getAsJsonArray("dynamic").map { it.asJsonObject }
            .filter { it.getAsJsonObject("user").get("user_id").asLong == me }
        assertEquals(listOf("Beach day", "Hello Hallo"), posts.map { it.get("content").asString })
        assertEquals(listOf(640, 0), posts.map { p -> p.getAsJsonArray("img_file_list").sumOf { it.asJsonObject.get("width").asInt } })

        refresh()
        TestServer.awaitMain { !main.findViewById<SmartRefreshLayout>(R.id.circleRefresh).isRefreshing }
        row("Hello Hallo")
        val picture = row("Beach day").findViewById<ImageView>(R.id.iv_pic)
        TestServer.awaitMain { picture.drawable is BitmapDrawable }   // the server's picture, loaded
    }
}
