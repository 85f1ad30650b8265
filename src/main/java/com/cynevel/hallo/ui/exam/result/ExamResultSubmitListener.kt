/*
 * Click listener that asks the result presenter to submit the activity's pending paper id and
 * score.
 */
package com.cynevel.hallo.ui.exam.result

import android.view.View

internal class ExamResultSubmitListener(private val activity: ExamResultActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // When a presenter exists, the !! operators throw if commitBean, its paperId or its score
        // is null.
        activity.presenter?.submitExam(activity.commitBean?.paperId!!,activity.commitBean?.score!!)
    }
}
