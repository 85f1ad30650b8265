/*
 * Turns the follow list response into one of two view calls. A null or empty persons list shows
 * the empty state, and anything else is passed on for display. With no view attached, nothing
 * happens.
 */
package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.net.ApiObserver

internal class FollowListSubscriber(private val presenter: SayHiPresenter, basePresenter: BasePresenter<*>) : ApiObserver<LocalPersonBean>(basePresenter) {

    override fun doOnSuccess(data: LocalPersonBean, msg: String?) {
        if (data.persons.isNullOrEmpty()) {
            presenter.view?.followDataIsEmpty()
            return
        }

        presenter.view?.getFollowDataSuccess(data.persons)
    }
}
