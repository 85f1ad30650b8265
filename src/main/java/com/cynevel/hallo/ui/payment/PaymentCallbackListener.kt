/*
 * Receives Google Billing purchase results for the payment screen: a success submits the purchase
 * JSON and signature with the current order number to the presenter, while cancel and error only
 * show a short toast.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.R
import com.cynevel.hallo.ui.payment.channel.GoogleBillingManager

class PaymentCallbackListener(private val activity: PaymentActivity) : GoogleBillingManager.PurchaseListener {

    override fun onSuccess2(orderJson: String, signature: String) {

        activity.presenter?.submitPayment(activity.orderNo, orderJson, signature)
    }

    override fun onCancel() {

        val toast = activity.getString(R.string.pay_tips_pay_cancel)
        activity.shortToast(toast)
    }

    override fun onError2() {

        val error = activity.getString(R.string.pay_tips_pay_fail)
        activity.shortToast(error)
    }

}
