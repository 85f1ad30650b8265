/*
 * On a successful order response, passes the order and the channel given at construction to the
 * presenter's Google purchase notification.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.OrderBean
import com.cynevel.hallo.net.ApiObserver

class OrderCallback(
        private val presenter: PaymentPresenter,
        private val payChannel: String,
        basePresenter: BasePresenter<*>?
) : ApiObserver<OrderBean>(basePresenter) {

    override fun doOnSuccess(data: OrderBean, stat: String?) {

        presenter.notifyGooglePurchase(data, payChannel)
    }

}
