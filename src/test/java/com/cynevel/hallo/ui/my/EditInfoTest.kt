package com.cynevel.hallo.ui.my

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.contrarywind.view.WheelView
import com.cynevel.hallo.Host
import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.logIn
import com.cynevel.hallo.myAccount
import com.cynevel.hallo.openMain
import com.cynevel.hallo.pickPictures
import com.cynevel.hallo.picture
import com.cynevel.hallo.tapText
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.my.details.UserInfoEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Me tab → edit info: nickname, signature, birthday, city and avatar reach the server and the Me tab. */
@RunWith(RobolectricTestRunner::class)
class EditInfoTest {

    private lateinit var main: HalloMainActivity

    @Before
    fun openMeTab() {
        logIn("Asha")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = openMain(R.id.navMe)
        TestServer.awaitMain { Host.texts(main).contains("Asha") }
    }

    /** Moves each of the [wheels] (their order in the picker on screen) down by one item, then taps OK. */
    private fun pickNext(vararg wheels: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        TestServer.pause(100)
        val all = ArrayList<WheelView>()
        fun find(v: View) { if (v is WheelView) all.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) } }
        find(dialog.window!!.decorView)
        for (wheel in wheels.map { all[it] }) {   // a slow drag of one row up
            val y = wheel.height / 2f
            for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 1000L to MotionEvent.ACTION_MOVE, 2000L to MotionEvent.ACTION_UP))
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 10f, if (time == 0L) y else y - wheel.height / 7f, 0))
        }
        tapText(dialog.window!!.decorView, "OK")
    }

    @Test
    fun editedInfoReachesTheServerAndTheMeTab() {
        main.findViewById<View>(R.id.ivEditUserInfo).performClick()
        val edit = Host.next() as UserInfoEditActivity

        edit.findViewById<View>(R.id.ivEditName).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_new_username).setText(" ")
        dialog.findViewById<View>(R.id.tv_make_sure_change).performClick()
        assertTrue(dialog.isShowing)   // an empty nickname is refused
        dialog.findViewById<EditText>(R.id.et_new_username).setText("Asha Rao")
        dialog.findViewById<View>(R.id.tv_make_sure_change).performClick()
        edit.findViewById<EditText>(R.id.et_sign).setText("Tea and long walks")
        edit.findViewById<View>(R.id.age_view).performClick()
        pickNext(0)   // the year after 2000
        edit.findViewById<View>(R.id.address_view).performClick()
        pickNext(0, 1)   // the second province, its second city
        assertTrue(Host.texts(edit).containsAll(listOf("Asha Rao", "2001-01-01", "Karnataka  Mysuru")))

        edit.findViewById<View>(R.id.civ_header).performClick()
        pickPictures(edit, picture(400, 400))
        val crop = shadowOf(edit).nextStartedActivityForResult.intent   // the system's crop screen writes its output
        File(edit.externalCacheDir, UserInfoEditActivity.TEMP_HEADER_IMAGE_NAME).writeBytes(picture(300, 300))
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null)   // it returns no data
        TestServer.awaitMain { HalloUserData.getInstance().headUrl.orEmpty().contains("/files/") }
        tapText(edit, "Done")
        TestServer.awaitMain { edit.isFinishing }

        val user = myAccount().getAsJsonObject("user")
        assertEquals(listOf("Asha Rao", "Tea and long walks", "2001-01-01", "Karnataka", "Mysuru", HalloUserData.getInstance().headUrl),
            listOf("name", "signature", "birthday", "province", "city", "head_url").map { user.get(it).asString })
        assertTrue(Host.texts(main).containsAll(listOf("Asha Rao", "Tea and long walks")))
    }

    @Test
    fun myPhotosUploadsTwoPicturesAndTheViewerPagesThem() {
        main.findViewById<View>(R.id.ivEditUserInfo).performClick()
        val edit = Host.next()
        TestServer.awaitMain { Host.lists(edit.window.decorView).first().childCount > 0 }
        Host.lists(edit.window.decorView).first().getChildAt(0).performClick()
        val photos = Host.next()
        TestServer.awaitMain { photos.findViewById<View>(R.id.noImageAddImage).isShown }
        photos.findViewById<View>(R.id.noImageAddImage).performClick()
        pickPictures(photos, picture(2600, 1800), picture(200, 150))
        TestServer.awaitMain { myAccount("/myPhotoAndVideo").getAsJsonArray("pic").size() == 2 }

        val album = myAccount("/myPhotoAndVideo").getAsJsonArray("pic").map { it.asJsonObject }
        val widths = album.map { it.get("width").asInt }.sorted()
        assertEquals(200, widths[0])   // the small one as it is
        assertTrue(widths[1] in 201..1300)   // Luban shrank the large one (2600 wide)
        TestServer.awaitMain { Host.lists(photos.window.decorView).first().childCount == 3 }
        Host.lists(photos.window.decorView).first().getChildAt(0).findViewById<View>(R.id.ivUserPic).performClick()
        val pager = Host.next().findViewById<ViewGroup>(R.id.view_pager)
        assertEquals(album.map { it.get("url").asString }.toSet(), (0 until pager.childCount).map { pager.getChildAt(it).transitionName }.toSet())
    }
}
