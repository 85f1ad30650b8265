/*
 * Opens the exam list screen with the adapter's context whenever the bound view is clicked.
 */
package com.cynevel.hallo.ui.near

import android.view.View
import com.cynevel.hallo.ui.exam.test.ExamListActivity

internal class ExamClickListener(val adapter: NearAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        ExamListActivity.start(adapter.context)
    }
}
