/*
 * Dialog listener that finishes the payment activity when the button it is attached to is pressed.
 */
package com.cynevel.hallo.ui.payment

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

class PaymentFinishDialogListener(private val activity: PaymentActivity) : CustomDialog.CustomDialogListener {

    override fun onConfirm(dialog: DialogFragment?, item: View?) {
        activity.finish()
    }
}
