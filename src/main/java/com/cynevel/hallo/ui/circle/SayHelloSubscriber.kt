/*
 * Handles a say-hello request. On success it sends the response and the row position captured when
 * the request was made to showSayHelloResult. doOnFailure is not overridden here.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.net.ApiObserver

class SayHelloSubscriber(
        val presenter: CirclePresenter,
        val position: Int,
        basePresenter: BasePresenter<*>
) : ApiObserver<SayHelloBean>(basePresenter) {
    override fun doOnSuccess(data: SayHelloBean, msg: String?) {
        presenter.view?.showSayHelloResult(position, data)
    }
}
