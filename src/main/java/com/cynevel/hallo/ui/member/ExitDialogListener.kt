/*
 * Finishes the member activity when the dialog this listener is attached to reports a confirm.
 */
package com.cynevel.hallo.ui.member

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog.CustomDialogListener

class ExitDialogListener(private val activity: MemberActivity) : CustomDialogListener{


    override fun onConfirm(dialogFragment: DialogFragment?, view: View?) {
        activity.finish()
    }

}
