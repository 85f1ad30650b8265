/*
 * Passes a successful BaseBean response on to the view's showDeleteResult, using the given
 * ApiObserver policy. Nothing is delivered while the view is null.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class DeleteResultObserver(private val presenter: CircleDetailsPresenter, base: BasePresenter<*>, policy: Int) : ApiObserver<BaseBean>(base, policy) {

    override fun doOnSuccess(data: BaseBean, msg: String?) {
        presenter.view?.showDeleteResult(data)
    }


}
