/*
 * Listener ExamActivity attaches to tvExamPass; each click launches the main screen.
 */
package com.cynevel.hallo.ui.exam.register

import android.view.View

import com.cynevel.hallo.ui.main.HalloMainActivity

internal class GoToMainOnClickListener(private val activity: ExamActivity) : View.OnClickListener {
    override fun onClick(v: View?) = HalloMainActivity.launch(activity)
}
