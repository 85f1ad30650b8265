package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.base.BasePresenter2
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.net.ApiObserver

internal class FollowListSubscriber(private val presenter: SayHiPresenter, basePresenter: BasePresenter2<*>) : ApiObserver<LocalPersonBean>(basePresenter) {

    override fun doOnSuccess(data: LocalPersonBean, msg: String?) {
        if (data.persons.isNullOrEmpty()) {
            presenter.view?.followDataIsEmpty()
            return
        }

        presenter.view?.getFollowDataSuccess(data.persons)
    }
}
