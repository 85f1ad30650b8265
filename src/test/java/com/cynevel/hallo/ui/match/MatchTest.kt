package com.cynevel.hallo.ui.match

import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.custom.DoubleSlideSeekBar
import com.cynevel.hallo.logIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The match screen's filter: sex and age range. */
@RunWith(RobolectricTestRunner::class)
class MatchTest {

    @Before
    fun logIn() = logIn("Omar", 1)

    /** Drags the age bar's thumb from age [from] to age [to], as a finger does. */
    private fun drag(bar: DoubleSlideSeekBar, from: Int, to: Int) {
        val thumb = 10 * bar.resources.displayMetrics.density
        val left = bar.paddingLeft + thumb
        val right = bar.width - bar.paddingRight - thumb
        fun x(age: Int) = left + (age - 18) / 42f * (right - left)   // the bar spans ages 18 to 60
        for ((action, age) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(age), bar.height / 2f, 0))
        }
    }

    @Test
    fun sexAndAgeFilterReturnsExactlyTheMatchingPeople() {
        fun born(age: Long) = LocalDate.now().minusYears(age).minusDays(1).toString()
        Person("Ada", 0, born(57)); Person("Bea", 0, born(59)); Person("Cal", 1, born(57))
        Person("Dee", 0, born(62)); Person("Eve", 0, born(55))
        val match = Host.launch(MatchActivity::class.java)
        match.findViewById<View>(R.id.ivMenu).performClick()
        TestServer.pause(100)
        val pop = match.popupWindow!!
        pop.findViewById(R.id.tvMatchWoman).performClick()
        val bar = pop.findViewById(R.id.seekBarMatch) as DoubleSlideSeekBar
        drag(bar, 18, 56)
        drag(bar, 60, 59)
        pop.findViewById(R.id.tvMatchCommit).performClick()
        TestServer.pause(8000)   // the matching animation, then the cards
        val cards = match.findViewById<ViewPager>(R.id.vpChooseUser)
        TestServer.awaitMain { Host.texts(cards).contains("Ada") }
        assertEquals(2, cards.adapter!!.count)
        assertEquals(listOf("Ada", "Bea"), Host.texts(cards).filter { it in listOf("Ada", "Bea", "Cal", "Dee", "Eve") }.sorted())
    }
}
