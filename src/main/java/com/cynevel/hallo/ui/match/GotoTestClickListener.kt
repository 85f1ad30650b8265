/*
 * Opens the exam list on top of the match screen, which is not finished.
 */
package com.cynevel.hallo.ui.match

import android.view.View

import com.cynevel.hallo.ui.exam.test.ExamListActivity

class GotoTestClickListener(private val activity: MatchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ExamListActivity.start(activity)
    }
}
