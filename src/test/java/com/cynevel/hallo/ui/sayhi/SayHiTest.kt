package com.cynevel.hallo.ui.sayhi

import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cynevel.hallo.Host
import com.cynevel.hallo.Person
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.custom.tablayout.SlidingTabLayout
import com.cynevel.hallo.logIn
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.near.page.NearPageFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Nearby tab's say-hi page lists exactly the people who said hi to the user. */
@RunWith(RobolectricTestRunner::class)
class SayHiTest {

    @Test
    fun pageListsThoseWhoSaidHi() {
        logIn("Asha")
        val ravi = Person("Ravi", 0, "1998-05-05")
        Person("Meera", 0, "1999-03-03")   // never says hi
        ravi.act("/sayhello", JsonObject().apply { addProperty("hello_userid", HalloUserData.getInstance().userId); addProperty("hello_step", 1) })

        val main = Host.launch(HalloMainActivity::class.java)
        Host.next()   // the live part's welcome screen logs in and closes itself
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navMatcher
        TestServer.awaitMain { main.findViewById<View>(R.id.tabNear) != null }
        main.findViewById<SlidingTabLayout>(R.id.tabNear).getTitleView(2).performClick()
        val page = main.supportFragmentManager.fragments.filterIsInstance<NearPageFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<SayHiFragment>().single()
        val list = page.view!!.findViewById<RecyclerView>(R.id.followRecycle)
        TestServer.awaitMain { Host.texts(list).contains("Ravi") }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
