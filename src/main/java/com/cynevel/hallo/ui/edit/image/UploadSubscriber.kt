/*
 * After a successful publish, hands the presenter's whole picList, including the trailing
 * placeholder re-added by VideoUploadSubscriber, to the view's onPicsLoaded.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class UploadSubscriber(val presenter: ImageEditPresenterImpl, basePresenter: BasePresenter<*>) : ApiObserver<BaseBean>(basePresenter) {

    override fun doOnSuccess(data: BaseBean, message: String?) {
        presenter.view?.onPicsLoaded(presenter.picList!!)
    }
}
