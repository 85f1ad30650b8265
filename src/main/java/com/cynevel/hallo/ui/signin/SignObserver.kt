/*
 * Keeps the tapped cell position through a sign request so that, on success, the view gets both
 * that position and the returned sign result.
 */
package com.cynevel.hallo.ui.signin

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SignBean
import com.cynevel.hallo.net.ApiObserver

class SignObserver internal constructor(private val presenter: SignInPresenter, private val position: Int, view: BasePresenter<*>) : ApiObserver<SignBean>(view) {

    override fun doOnSuccess(data: SignBean, message: String?) {
        presenter.view?.showSignSuccess(position,data)
    }
}
