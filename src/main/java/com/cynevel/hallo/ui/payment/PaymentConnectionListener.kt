/*
 * Once the billing client connects, restores any earlier purchase of the current product and
 * queries its SKU details; disconnect and error are ignored.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.ui.payment.channel.GoogleBillingManager

class PaymentConnectionListener(private val activity: PaymentActivity) : GoogleBillingManager.SetupCallback {

    override fun onConnected() {

        activity.googleInBillings.restorePurchase(activity.productId)

        ArrayList<String>().run {
            add(activity.productId)
            activity.googleInBillings.querySkuDetails(this, null)
        }
    }

    override fun onDisconnected() {

    }

    override fun onError() { }
}
