package com.cynevel.hallo

import android.widget.CheckBox
import android.widget.EditText
import com.cynevel.hallo.ui.splash.HalloSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.support.design.widget.BottomNavigationView

/**
 * The start command: runs the app from its launcher as a person would, through register and the
 * registration exam to the main screen and its five tabs, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class HalloStart {

    @Test
    fun run() {
        // someone else is using Hallo at the same time
        Person("Ravi", 0, "1998-05-05").publish("Sunset at the beach")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*HalloSplashActivity.PERMISSIONS)
        val splash = Host.launch(HalloSplashActivity::class.java)
        println(Host.show(splash))

        val register = Host.next()
        TestServer.pause(1500)
        println(Host.show(register))
        register.findViewById<EditText>(R.id.etNickName).setText("Asha")
        register.findViewById<CheckBox>(R.id.checkBoxIsSelect).isChecked = true
        register.findViewById<android.view.View>(R.id.tvComplete).performClick()

        val exam = Host.next()
        TestServer.awaitMain { Host.lists(exam.window.decorView).isNotEmpty() }
        println(Host.show(exam))
        val pages = Host.lists(exam.window.decorView)
        for (page in pages) {
            page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            TestServer.pause(600)
        }
        pages.last().rootView.findViewById<android.view.View>(R.id.tvCommitExam).performClick()
        TestServer.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        println("[dialog] " + Host.texts(dialog.window!!.decorView).joinToString(" | "))
        dialog.findViewById<android.view.View>(R.id.tvExamCommitSure).performClick()

        val main = Host.next()
        // the main screen logs in to the live part on its welcome screen, which closes itself
        println(Host.show(Host.next()))
        TestServer.pause(1000)
        val nav = main.findViewById<BottomNavigationView>(R.id.navView)
        for (tab in listOf(R.id.navMessage, R.id.navMatcher, R.id.nav_live, R.id.navStatus, R.id.navMe)) {
            nav.selectedItemId = tab
            repeat(40) { TestServer.pause(100); Thread.sleep(25) }   // answers arrive while the person looks
            println("[tab " + nav.menu.findItem(tab).title + "] " +
                Host.texts(main.findViewById<android.view.View>(R.id.flMain)).joinToString(" | "))
        }
    }
}
