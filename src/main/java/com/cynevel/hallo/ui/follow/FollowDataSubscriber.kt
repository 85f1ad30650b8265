/*
 * Routes a successful follow-list response to the presenter's view: a null or empty persons list
 * shows the empty state, anything else is passed on; a null view drops it.
 */
package com.cynevel.hallo.ui.follow

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.FollowBean
import com.cynevel.hallo.net.ApiObserver

class FollowDataSubscriber(private val presenter: FollowPresenterImpl, basePresenter: BasePresenter<*>?) : ApiObserver<FollowBean>(basePresenter) {
    override fun doOnSuccess(data: FollowBean, message: String?) {
        if (data.persons.isNullOrEmpty())
            presenter.view?.followDataIsEmpty()
        else
            presenter.view?.getFollowDataSuccess(data)
    }
}
