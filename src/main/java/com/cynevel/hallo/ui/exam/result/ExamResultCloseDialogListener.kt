/*
 * Finishes the exam result activity when the user confirms the dialog that this listener is
 * attached to.
 */
package com.cynevel.hallo.ui.exam.result

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

internal class ExamResultCloseDialogListener(private val activity: ExamResultActivity) : CustomDialog.CustomDialogListener{
    override fun onConfirm(dialogFragment: DialogFragment, view: View?) {
       activity.finish()
    }
}
