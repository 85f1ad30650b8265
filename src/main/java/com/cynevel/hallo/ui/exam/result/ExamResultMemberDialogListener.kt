/*
 * Opens the member screen when the user confirms the dialog that this listener is attached to. It
 * does not finish the result activity.
 */
package com.cynevel.hallo.ui.exam.result

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.ui.member.MemberActivity

internal class ExamResultMemberDialogListener(private val activity: ExamResultActivity) : CustomDialog.CustomDialogListener{
    override fun onConfirm(dialogFragment: DialogFragment, view: View?) {
        MemberActivity.start(activity)
    }
}
