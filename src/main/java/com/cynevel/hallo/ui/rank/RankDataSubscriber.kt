/*
 * Receives the ranking response and, on success, hands the RankBean to the presenter's view, doing
 * nothing if no view is attached.
 */
package com.cynevel.hallo.ui.rank

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.RankBean
import com.cynevel.hallo.net.ApiObserver

class RankDataSubscriber(val presenter: RankPresenter, basePresenter: BasePresenter<*>?) : ApiObserver<RankBean>(basePresenter) {
    override fun doOnSuccess(data: RankBean, successStr: String?) {
        presenter.view?.getRankListSuccess(data)
    }

}
