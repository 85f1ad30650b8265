/*
 * Handles a successful retried new-order request the same way NewOrderCallback does, picking the
 * view method by payment channel.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.NewOrderBean
import com.cynevel.hallo.net.ApiObserver

class NewOrderRetryCallback(
        private val presenter: PaymentPresenter,
        private val payChannel: String,
        basePresenter: BasePresenter<*>
) : ApiObserver<NewOrderBean>(basePresenter) {

    override fun doOnSuccess(data: NewOrderBean, stat: String?) {

        // Any channel other than doky_pt or google_in_app leaves the view untouched, as does a
        // null view.
        when(payChannel) {

            "doky_pt" -> presenter.view?.showNewOrder(data)

            "google_in_app" -> presenter.view?.showGoogleOrder(data.outTradeNo)

        }

    }

}
