package com.cynevel.hallo

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of running the app: Android starts the activities the app asks for, and a person
 * looks at what each screen shows.
 */
object Host {

    private val running = ArrayList<ActivityController<out Activity>>()

    /** Starts [type] as Android would and runs it to the resumed state. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).also { running.add(it) }.setup().get()

    /** Closes every screen still open, as when the app's process ends. */
    fun closeAll() {
        running.forEach { runCatching { it.pause().stop().destroy() } }
        running.clear()
    }

    /** Waits for the app to ask for the next screen, and starts it. */
    fun next(): Activity {
        var intent: Intent? = null
        TestServer.awaitMain {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component?.className   // an implicit intent: the activity Android resolves
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent!!, 0)!!.activityInfo.name) as Class<Activity>
        return launch(type, intent!!)
    }

    /** The texts a person sees on the screen, in order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts.addAll(texts(view.getChildAt(i)))
        }
        return texts
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The lists on the screen with their number of items. */
    fun lists(view: View): List<RecyclerView> {
        if (view is RecyclerView) return listOf(view)
        if (view !is ViewGroup || view.visibility != View.VISIBLE) return emptyList()
        return (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    }

    /** Taps the row of a list on [root] that shows [text]. */
    fun tapRow(root: View, text: String) {
        val row = lists(root).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { texts(it).contains(text) }
        row.performClick()
    }

    fun show(activity: Activity): String =
        "[" + activity.javaClass.simpleName + "] " + texts(activity).joinToString(" | ")

    /** The screens that finished close, and Android brings [screen], the one under them, to the front again. */
    fun returnTo(screen: Activity) {
        endFinished()
        running.first { it.get() === screen }.pause().resume()
    }

    /** Android ends the screens that finished: each is paused, stopped and destroyed. */
    fun endFinished() {
        running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running.remove(it) }
    }
}

/**
 * The device plays the app's sounds: the host's media player learns each asset of [lengths] and how many ms it lasts
 * (Robolectric's player plays only media it was told about). A source is named by its place in the APK.
 */
fun playableSounds(vararg lengths: Pair<String, Int>) {
    org.robolectric.shadows.util.DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
    for ((name, ms) in lengths) RuntimeEnvironment.getApplication().assets.openFd(name).let {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(it.fileDescriptor,
            it.startOffset, it.length), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0))
    }
}

/** Android hands the result of [from], which [to] started for a result, back to [to]. */
fun Host.returnResult(from: Activity, to: Activity) =
    shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

/** A JPEG of [width] x [height] noisy pixels, as a phone's gallery holds. */
fun picture(width: Int, height: Int): ByteArray {
    val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val random = java.util.Random(width.toLong())
    for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, random.nextInt())
    return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
}

/**
 * The system's image picker, the host's part: answers the picker [activity] started with the gallery's
 * content Uris of [pictures].
 */
fun pickPictures(activity: Activity, vararg pictures: ByteArray) {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val uris = pictures.map { bytes ->
        android.net.Uri.parse("content://media/external/images/media/" + bytes.size).also {
            shadowOf(activity.contentResolver).registerInputStreamSupplier(it) { bytes.inputStream() }
        }
    }
    val data = Intent().setData(uris[0])
    if (uris.size > 1) data.clipData = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
}

/** Taps the view on [root] that shows [text] (or is described by it). */
fun tapText(root: View, text: String) {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    var view = found.first { it.isShown }
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View   // the touch goes to what handles it
    view.performClick()
}

fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

/** The main screen as after login (the live part's welcome screen logs in and closes itself), on the tab [tab]. */
fun openMain(tab: Int): com.cynevel.hallo.ui.main.HalloMainActivity {
    val main = Host.launch(com.cynevel.hallo.ui.main.HalloMainActivity::class.java)
    Host.next()
    main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navView).selectedItemId = tab
    TestServer.pause(0)
    return main
}
