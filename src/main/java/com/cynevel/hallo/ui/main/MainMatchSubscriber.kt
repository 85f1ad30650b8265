package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

/**
 * Observer for the geo upload. It passes the view and policy through to ApiObserver unchanged.
 */
class MainMatchSubscriber(private val presenter: MainPresenter, view: BasePresenter<*>,
                          policy: Int) : ApiObserver<BaseBean>(view, policy) {
    /**
     * The upload result carries nothing the screen uses.
     */
    override fun doOnSuccess(data: BaseBean, message: String?) {
        // Nothing to do once the location has been uploaded.
    }
}
