/*
 * Receives the register response and passes a successful LoginBean to the view. The same presenter
 * comes in twice: typed for view access, and as the base the observer is built on.
 */
package com.cynevel.hallo.ui.register

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LoginBean
import com.cynevel.hallo.net.ApiObserver

internal class RegisterSubscriber(private val presenter: RegisterPresenter, basePresenter: BasePresenter<*>) : ApiObserver<LoginBean>(basePresenter) {

    override fun doOnSuccess(data: LoginBean, msg: String?) {
        presenter.view?.onLoginSuccess(data)
    }
}
