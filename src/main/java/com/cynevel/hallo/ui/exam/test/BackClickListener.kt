/*
 * Click listener that finishes the given exam list activity when it is tapped.
 */
package com.cynevel.hallo.ui.exam.test

import android.view.View

internal class BackClickListener(private val activity: ExamListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
