/*
 * Turns an order-state result into a view outcome: stat 1 reports the order paid on the
 * google_in_app channel, and any other stat reports a failure.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.CheckOrderStateBean
import com.cynevel.hallo.net.ApiObserver

/**
 * @see [com.cynevel.hallo.ui.payment.PaymentPresenter]
 */
class OrderStateCallback(
        private val presenter: PaymentPresenter,
        basePresenter: BasePresenter<*>
) : ApiObserver<CheckOrderStateBean>(basePresenter) {

    override fun doOnSuccess(data: CheckOrderStateBean, stat: String?) {

        when(data.stat) {

            // The channel is fixed here, whereas OrderStateCheckCallback reports the channel it
            // was given.
            1 -> presenter.view?.onOrderPaid("google_in_app")

            else -> presenter.view?.onPayFailed()

        }
    }

}
