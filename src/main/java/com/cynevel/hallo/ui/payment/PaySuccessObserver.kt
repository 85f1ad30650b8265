/*
 * Listens on the bus for pay events and tells the payment view an order was paid, naming the
 * channel from the event's pay type.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.PayEvent
import com.cynevel.hallo.util.Logger

class PaySuccessObserver(
    private val presenter: PaymentPresenter,
    basePresenter: BasePresenter<*>
) : BaseSubscriber<PayEvent>(basePresenter) {
    override fun onNext(t: PayEvent) {
        Logger.d("PaySuccessNotification: 支付推送事件")
        // maps the pay type code back to its channel name
        val channel = when (t.payType) {
            16 -> "coda_pt"
            17 -> "google_in_app"
            18 -> "doky_pt"
            else -> ""
        }
        // This is getChannelPriority in reverse, so payType 17 arrives as google_in_app and an
        // unknown code as an empty string.
        presenter.view?.onOrderPaid(channel)
    }
}
