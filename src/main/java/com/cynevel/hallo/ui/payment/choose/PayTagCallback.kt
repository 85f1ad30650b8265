/*
 * Passes the payment tag configuration fetched by ChoosePaymentPresenter to its view's list, and
 * skips it when no view is attached.
 */
package com.cynevel.hallo.ui.payment.choose

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.PayTagConfigBean
import com.cynevel.hallo.net.ApiObserver

class PayTagCallback(
    private val presenter: ChoosePaymentPresenter,
    basePresenter: BasePresenter<*>
) : ApiObserver<PayTagConfigBean>(basePresenter) {
    override fun doOnSuccess(data: PayTagConfigBean, json: String?) {
        presenter.view?.showRechargeList(data)
    }
}
