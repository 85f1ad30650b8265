/*
 * Click listener that closes the exam result screen by finishing its activity.
 */
package com.cynevel.hallo.ui.exam.result

import android.view.View

internal class ExamResultFinishListener(private val activity: ExamResultActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }

}
