package com.cynevel.hallo.ui.exam

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.logIn
import com.cynevel.hallo.myAccount
import com.cynevel.hallo.openMain
import com.cynevel.hallo.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Nearby → Test: a soul exam answered twice, the saved result on the server and reopened from the list. */
@RunWith(RobolectricTestRunner::class)
class SoulExamTest {

    private val paper = "Are you a morning or a night person?"

    private fun level(result: Activity) = result.findViewById<TextView>(R.id.tvExamResultLevel).text.toString()

    @Test
    fun soulExamTakenTwiceGivesTwoResultsAndTheSavedOneReopens() {
        Person("Priya", 0, "1999-03-03")   // someone nearby
        logIn("Asha")
        val main = openMain(R.id.navMatcher)
        TestServer.awaitMain { main.findViewById<View>(R.id.ivNeartest)?.isShown == true }
        main.findViewById<View>(R.id.ivNeartest).performClick()
        val list = Host.next()
        TestServer.awaitMain { Host.texts(list).contains(paper) }
        fun row() = Host.lists(list.window.decorView).first().let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { Host.texts(it).contains(paper) } }

        /** Takes the exam choosing the answer at [answer] on every page; the result screen. */
        fun take(answer: Int): Activity {
            row().findViewById<View>(R.id.tvSoulTestGoTest).performClick()
            val exam = Host.next()
            TestServer.awaitMain { Host.lists(exam.window.decorView).isNotEmpty() }
            for (page in Host.lists(exam.window.decorView)) {
                page.findViewHolderForAdapterPosition(answer)!!.itemView.performClick()
                TestServer.pause(600)
            }
            tapText(exam, "Submit")
            return Host.next().also { r -> TestServer.awaitMain { level(r).isNotEmpty() } }
        }

        val first = take(0)
        val early = level(first)
        first.findViewById<View>(R.id.iv_back).performClick()   // not saved: the list still offers a first try
        assertTrue(Host.texts(row()).contains("Go test"))
        val second = take(2)
        val late = level(second)
        assertNotEquals(early, late)

        tapText(second, "Save result")
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        val saved = myAccount("/eltion/list").getAsJsonObject("paperListVo").getAsJsonArray("testPaper")
            .map { it.asJsonObject }.first { it.get("paperName").asString == paper }
        assertEquals(1, saved.get("eltionStatus").asInt)
        TestServer.awaitMain { Host.texts(row()).contains("Test again") }

        row().findViewById<View>(R.id.conExamContainer).performClick()
        val reopened = Host.next()
        TestServer.awaitMain { level(reopened) == late }
    }
}
