/*
 * Handles the pay button: the coda_pt channel opens the Coda web payment directly, while any other
 * selected channel first asks the activity to generate an order.
 */
package com.cynevel.hallo.ui.payment

import android.text.TextUtils
import android.view.View
import com.cynevel.hallo.ui.payment.channel.CodaWebPayLauncher

/**
 * @see [PaymentActivity]
 */
class PayButtonClickListener(private val activity: PaymentActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (TextUtils.equals(activity.selectedChannel, "coda_pt")) {

            val productId = activity.productId
            // The priority is looked up by the presenter and passed on as text.
            val priority = activity.presenter!!.getChannelPriority("coda_pt").toString()
            CodaWebPayLauncher.launch(activity, 1, productId, priority, "-1")

        } else {
            // With no channel selected the click does nothing.
            val channel = activity.selectedChannel ?: return
            activity.generateOrder(channel, activity.productInfo.type)
        }
    }

}
