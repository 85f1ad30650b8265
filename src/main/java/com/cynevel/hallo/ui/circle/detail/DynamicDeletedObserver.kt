/*
 * On a successful BaseBean response, calls the view's onDynamicDeleted without passing the
 * payload. A null view means the call is skipped.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class DynamicDeletedObserver(private val presenter: CircleDetailsPresenter, base: BasePresenter<*>) : ApiObserver<BaseBean>(base) {

    override fun doOnSuccess(data: BaseBean, msg: String?) {
        presenter.view?.onDynamicDeleted()
    }

}
