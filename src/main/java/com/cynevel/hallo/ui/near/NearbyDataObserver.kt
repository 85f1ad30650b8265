/*
 * Delivers a page of nearby persons to the view: page 1 replaces the list, later pages are
 * appended, and an empty first page shows the empty view.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.net.ApiObserver

class NearbyDataObserver( private val   presenter:NearPresenter,basePresenter: BasePresenter<*>, policy: Int) : ApiObserver<LocalPersonBean>(basePresenter,policy) {

    override fun doOnSuccess(data: LocalPersonBean, msg: String?) {
        // Clearing this on success makes later loadMore requests use status policy 0.
        presenter.isFirst = false
        val beans = data.getPersons()
        if (beans != null && !beans.isEmpty()) {
            if (presenter.pageNo <= NearPresenter.DEFAULT_PAGE) {
                presenter.view?.getRefreshDataSuccess(beans)
            } else {
                presenter.view?.getLoadModeDataSuccess(beans)
            }
        } else {
            // An empty later page leaves the view unchanged.
            if (presenter.pageNo == NearPresenter.DEFAULT_PAGE) {
                presenter.view?.showEmptyView()

            }
        }
    }
}
