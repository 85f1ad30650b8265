/*
 * Handles a successful head picture upload: shows the result on the attached view, if any, and
 * posts a UserInfoEvent on RxBus carrying the new picture url with the stored user id and name.
 */
package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UploadHeaderBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.UserInfoEvent

class UploadHeaderSubscriber(private val owner: UserInfoEditPresenter, presenter: BasePresenter<*>) : ApiObserver<UploadHeaderBean>(presenter) {

    override fun doOnSuccess(uploadHeaderBean: UploadHeaderBean, message: String?) {
        val view = owner.view
        view?.showUploadHeaderResult(uploadHeaderBean)

        // The signature is sent as an empty string here.
        RxBus.getInstance().post(UserInfoEvent(HalloUserData.getInstance().userId, HalloUserData.getInstance().name, uploadHeaderBean.url,""))
    }
}
