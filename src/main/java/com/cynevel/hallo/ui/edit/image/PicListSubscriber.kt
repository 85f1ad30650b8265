/*
 * Turns the loaded pictures into presenter state. A non-empty result replaces picList with one
 * type-0 bean per url, records that count and appends a type-1 placeholder before notifying the
 * view. An empty result leaves picList alone and only calls onNoPics.
 */
package com.cynevel.hallo.ui.edit.image

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UserImageBean
import com.cynevel.hallo.model.bean.UserPhontAndVideoBean
import com.cynevel.hallo.net.ApiObserver

class PicListSubscriber(val presenter: ImageEditPresenterImpl, basePresenter: BasePresenter<*>) : ApiObserver<UserPhontAndVideoBean>(basePresenter) {

    override fun doOnSuccess(data: UserPhontAndVideoBean, message: String?) {

        if (data.pic.isNotEmpty()) {
            presenter.picList?.clear()
            for (i in 0 until data.pic.size) {
                presenter.picList?.add(UserImageBean(0, (data.pic[i] as UserPhontAndVideoBean.PicBean).url))
            }
            // For 3 urls, uploadedCount becomes 3, and picList ends with 4 entries once the
            // placeholder is added.
            presenter.uploadedCount = presenter.picList!!.size
            // Trailing type-1 entry with an empty url is the placeholder item
            presenter.picList?.add(UserImageBean(1, ""))
            presenter.picList?.let {
                presenter.view?.onVideoPicsLoaded(it)
            }
        } else {
            presenter.view?.onNoPics()
        }
    }
}
