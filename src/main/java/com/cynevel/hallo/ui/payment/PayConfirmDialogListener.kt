/*
 * On dialog confirmation, asks the presenter to pay the current order through the selected
 * channel.
 */
package com.cynevel.hallo.ui.payment

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

class PayConfirmDialogListener(private val activity: PaymentActivity) : CustomDialog.CustomDialogListener {

    override fun onConfirm(dialog: DialogFragment?, item: View?) {

        // Only coda_pt and doky_pt lead to a payment request; google_in_app, a null channel or any
        // other code does nothing.
        if (activity.selectedChannel != "google_in_app") {
            if (activity.selectedChannel == "coda_pt") {
                activity.presenter?.requestPayment("coda_pt", activity.orderNo)
            } else if (activity.selectedChannel == "doky_pt"){
                activity.presenter?.requestPayment("doky_pt", activity.orderNo)
            }
        }
    }

}
