/*
 * After a successful response it removes the row at the position captured when the request was
 * made. The response body is not read.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class ItemRemovedSubscriber(val presenter: CirclePresenter, val position: Int, basePresenter: BasePresenter<*>) : ApiObserver<BaseBean>(basePresenter) {
    override fun doOnSuccess(data: BaseBean, msg: String?) {
        presenter.view?.removeDynamic(position)
    }
}
