/*
 * Delivers a paged StatusDetailBean, fetched with a last_id cursor, to the view's
 * showStatusDetail. Delivery is skipped whenever the presenter's view is null.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.StatusDetailBean
import com.cynevel.hallo.net.ApiObserver

class StatusDetailObserver(private val presenter: CircleDetailsPresenter, base: BasePresenter<*>) : ApiObserver<StatusDetailBean>(base) {

    override fun doOnSuccess(data: StatusDetailBean, msg: String?) {
        presenter.view?.showStatusDetail(data)
    }
}
