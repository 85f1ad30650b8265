/*
 * Confirm handler with an empty body, for CustomDialogs whose confirm button triggers no further
 * action here.
 */
package com.cynevel.hallo.ui.user

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

class EmptyDialogListener internal constructor() : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment?, view: View?) {
    }
}
