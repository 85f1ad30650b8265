/*
 * Relays a successful email reply unchanged to the presenter's view, whatever its ret;
 * sendEmailDataSuccess decides what ret means.
 */
package com.cynevel.hallo.ui.email

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class EmailSubscriber(val presenter: EmailPresenterImpl, basePresenter: BasePresenter<*>) : ApiObserver<BaseBean>(basePresenter) {
    override fun doOnSuccess(data: BaseBean, message: String?) {
        presenter.view?.sendEmailDataSuccess(data)
    }
}
