/*
 * Delivers the share content fetched when PaymentPresenter starts to its view, and does nothing if
 * the view is gone.
 */
package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.ShareContentBean
import com.cynevel.hallo.net.ApiObserver

class ShareContentCallback(
    private val presenter: PaymentPresenter,
    basePresenter: BasePresenter<*>
) : ApiObserver<ShareContentBean>(basePresenter) {
    override fun doOnSuccess(data: ShareContentBean, json: String?) {
        presenter.view?.showShareContent(data)
    }
}
