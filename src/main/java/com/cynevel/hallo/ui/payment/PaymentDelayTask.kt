/*
 * Shows the payment activity's confirm-pay-status dialog when run.
 */
package com.cynevel.hallo.ui.payment

/**
 * @see [com.cynevel.hallo.ui.payment.PaymentActivity]
 */
class PaymentDelayTask(private val activity: PaymentActivity) : Runnable {

    override fun run() {
        activity.showConfirmPayStatusDialog()
    }

}
