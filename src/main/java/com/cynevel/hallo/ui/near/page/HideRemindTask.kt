/*
 * Hides the say-hello reminder text of a NearPageFragment when run; the fragment posts it on a
 * handler with a five-second delay.
 */
package com.cynevel.hallo.ui.near.page

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R

/**
 * @see [com.cynevel.hallo.ui.near.page.NearPageFragment]
 */
class HideRemindTask(private val fragment: NearPageFragment) : Runnable {

    override fun run() {
        // The as? cast gives null when the view is absent, such as after onDestroyView, so nothing
        // happens then.
        val textView = fragment.getCachedView(R.id.tvSayHelloRemind) as? TextView
        textView?.visibility = View.GONE
    }

}
