/*
 * Receives the stamp list response, marks only the first package as selected, and passes the bean
 * to the view if one is attached. An empty list leaves nothing selected.
 */
package com.cynevel.hallo.ui.selos

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.StampBean
import com.cynevel.hallo.net.ApiObserver

class StampListCallback(private val presenter: SelosPresenter,
                        basePresenter: BasePresenter<*>?) : ApiObserver<StampBean>(basePresenter) {
    override fun doOnSuccess(data: StampBean, s: String?) {
        // The first stamp package is selected by default
        for (i in data.stamp_cf_list.indices) {
            data.stamp_cf_list[i].isSelect = i == 0
        }

        presenter.view?.showStampList(data)
    }
}
