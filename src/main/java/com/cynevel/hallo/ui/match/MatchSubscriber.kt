/*
 * Passes a successful active-person response on to the match view, while ApiObserver handles every
 * other outcome using the base presenter.
 */
package com.cynevel.hallo.ui.match

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.net.ApiObserver

class MatchSubscriber(private var presenter: MatchPresenter, basePresenter: BasePresenter<*>) :
        ApiObserver<LocalPersonBean>(basePresenter) {
    override fun doOnSuccess(data: LocalPersonBean, message: String?) {
        // If the view is already detached, the data is dropped.
        presenter.view?.getMatchDataSuccess(data)
    }

}
