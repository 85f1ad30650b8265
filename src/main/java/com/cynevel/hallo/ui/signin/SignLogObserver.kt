/*
 * When the log request succeeds, passes the returned log to the presenter's view. Nothing happens
 * if no view is attached.
 */
package com.cynevel.hallo.ui.signin

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SignLogBean
import com.cynevel.hallo.net.ApiObserver

class SignLogObserver internal constructor(private val presenter: SignInPresenter, view: BasePresenter<*>) : ApiObserver<SignLogBean>(view) {

    override fun doOnSuccess(data: SignLogBean, message: String?) {
        presenter.view?.showSignLog(data)
    }
}
