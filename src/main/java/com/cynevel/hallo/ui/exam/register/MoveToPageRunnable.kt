/*
 * Delayed task ExamActivity posts after an answer pick to turn its pager forward.
 */
package com.cynevel.hallo.ui.exam.register

import kotlinx.android.synthetic.main.activity_exam.*

internal class MoveToPageRunnable(private val activity: ExamActivity, private val currentPage: Int) : Runnable {
    override fun run() {
        // From page 3 this selects page 4.
        activity.viewPagerExam.currentItem = currentPage + 1
    }
}
