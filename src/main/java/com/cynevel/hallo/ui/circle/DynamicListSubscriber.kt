/*
 * Handles one page of feed results. It clears the presenter's loading flag first, so the flag is
 * cleared for empty results too. A non-empty list goes to the presenter, and then page 1 is shown
 * as a fresh list while later pages are appended. An empty or null list shows the empty state on
 * page 1 and does nothing on later pages.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.net.ApiObserver

class DynamicListSubscriber(val presenter: CirclePresenter, basePresenter: BasePresenter<*>, policy: Int) : ApiObserver<StatusBean>(basePresenter, policy) {
    override fun doOnSuccess(data: StatusBean, msg: String?) {
        presenter.setLoading(false)
        val beans = data.dynamic
        if (beans != null && beans.isNotEmpty()) {
            presenter.onDynamicsLoaded(beans)
            if (presenter.getPageIndex() > 1) {
                presenter.view?.appendDynamicList(data)
            } else {
                presenter.view?.showDynamicList(data)
            }
        } else {
            if (presenter.getPageIndex() == 1) {
                presenter.view?.showEmpty()
            }
        }
    }
}
