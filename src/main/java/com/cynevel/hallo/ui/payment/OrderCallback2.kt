/*
 * Passes the order returned by PaymentPresenter.queryOrderWithType to the presenter's view; the
 * view is null-checked, so a detached screen ignores it.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.NewOrderBean
import com.cynevel.hallo.net.ApiObserver

class OrderCallback2(
    private val presenter: PaymentPresenter,
    basePresenter: BasePresenter<*>
) : ApiObserver<NewOrderBean>(basePresenter) {
    override fun doOnSuccess(data: NewOrderBean, json: String?) {
        presenter.view?.showNewOrder(data)
    }
}
