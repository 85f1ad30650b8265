/*
 * Measures the first visible age item into the activity's itemWidth, which the age-picking math
 * divides by, then scrolls the list five items forward.
 */
package com.cynevel.hallo.ui.register

import android.view.View
import kotlinx.android.synthetic.main.activity_register.*

internal class AgeScrollTask(private val activity: RegisterActivity) : Runnable {

    override fun run() {
        val parent: View? = activity.layoutManager.findViewByPosition(activity.layoutManager.findFirstVisibleItemPosition())
        if (parent != null) {
            activity.itemWidth = parent.width
            activity.rvAge.smoothScrollBy(parent.width * 5, 0)
        }
    }
}
