/*
 * When run, it moves the activity's exam pager to the page after the given position.
 */
package com.cynevel.hallo.ui.exam.soul

import android.support.v4.view.ViewPager
import com.cynevel.hallo.R

internal class SoulExamNextPageRunnable(private val activity: SoulExamActivity, private val position: Int) : Runnable{
    override fun run() {
        activity.run {
            // There is no bound check here; ViewPager clamps an index past the last page to the
            // last page.
            findViewById<ViewPager>(R.id.viewPagerExam).currentItem = position + 1
        }
    }

}
