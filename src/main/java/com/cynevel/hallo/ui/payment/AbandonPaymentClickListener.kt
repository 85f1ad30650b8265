/*
 * Click handler that asks the user, through a centred CustomDialog, whether to leave the payment
 * screen.
 */
package com.cynevel.hallo.ui.payment

import android.view.Gravity
import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.CustomDialog

class AbandonPaymentClickListener(val activity: PaymentActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The confirm-labelled positive button gets no listener, while the cancel-labelled
        // negative button carries AbandonDialogConfirmListener, which finishes the activity; the
        // dialog is shown under the tag payDialog.
        CustomDialog()
                .setContent(activity.getString(R.string.pay_abandon_dialog_content))
                .setGravity(Gravity.CENTER)
                .setPositiveButton(activity.getString(R.string.pay_abandon_dialog_confirm), null)
                .setNegativeButton(activity.getString(R.string.pay_abandon_dialog_cancel), AbandonDialogConfirmListener(this))
                .show(activity.supportFragmentManager, "payDialog")
    }

}
