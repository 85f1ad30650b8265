/*
 * Checks an order's state for a given channel and reports to the view: stat 1 means paid, while
 * any other stat, a server failure code or a request error all lead to onPayFailed.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.CheckOrderStateBean
import com.cynevel.hallo.net.ApiObserver

/**
 * @see [com.cynevel.hallo.ui.payment.PaymentPresenter]
 */
class OrderStateCheckCallback(
        private val presenter: PaymentPresenter,
        private val payChannel: String,
        basePresenter: BasePresenter<*>
) : ApiObserver<CheckOrderStateBean>(basePresenter) {

    override fun doOnSuccess(data: CheckOrderStateBean, stat: String?) {

        when(data.stat) {

            1 -> presenter.view?.onOrderPaid(payChannel)

            else -> presenter.view?.onPayFailed()

        }
    }

    /**
     * These overrides do not call the base observer, so its own failure handling is not run.
     */
    override fun doOnFailure(code: Int, msg: String?) {
        presenter.view?.onPayFailed()
    }

    override fun onError(e: Throwable) {
        presenter.view?.onPayFailed()
    }

}
