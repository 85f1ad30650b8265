/*
 * Closes the payment screen when the dialog button wired to this listener is pressed;
 * AbandonPaymentClickListener attaches it to its negative button.
 */
package com.cynevel.hallo.ui.payment

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

/**
 * @see [com.cynevel.hallo.ui.payment.AbandonPaymentClickListener]
 */
class AbandonDialogConfirmListener(private val abandonListener: AbandonPaymentClickListener) : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment?, item: View?) {
        abandonListener.activity.finish()
    }
}
