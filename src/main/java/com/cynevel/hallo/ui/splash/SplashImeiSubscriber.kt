/*
 * Reports a successful activation response to the splash view, and its failure override does
 * nothing.
 */
package com.cynevel.hallo.ui.splash

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class SplashImeiSubscriber(private val presenter: HalloSplashPresenter, view: BasePresenter<*>, policy: Int) : ApiObserver<BaseBean>(view, policy) {
    override fun doOnSuccess(t: BaseBean, msg: String?) {
        presenter.view?.showRegisterResult(t)
    }

    override fun doOnFailure(code: Int, msg: String?) {

    }
}
