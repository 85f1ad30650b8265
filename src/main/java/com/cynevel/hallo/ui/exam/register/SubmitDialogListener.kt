/*
 * Commit callback for ExamCommitDialog: confirming launches the main screen from ExamActivity.
 */
package com.cynevel.hallo.ui.exam.register

import com.cynevel.hallo.ui.main.HalloMainActivity

internal class SubmitDialogListener(private val activity: ExamActivity) : ExamCommitDialog.OnCommitListener {
    override fun onCommit() = HalloMainActivity.launch(activity)
}
