/*
 * Handles a successful profile update: passes the result to the presenter's view if one is
 * attached, then posts a UserInfoEvent on RxBus with the current user id and head url plus the
 * nickname and signature that were saved.
 */
package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.UpdateUserInfoBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.UserInfoEvent

class UpdateUserInfoSubscriber(private val owner: UserInfoEditPresenter, private val nickName: String, private val signature: String, presenter: BasePresenter<*>) : ApiObserver<UpdateUserInfoBean>(presenter) {

    override fun doOnSuccess(updateUserInfoBean: UpdateUserInfoBean, message: String?) {
        val view = owner.view
        view?.showUpdateResult(updateUserInfoBean)

        // The event is posted even when no view is attached.
        RxBus.getInstance().post(UserInfoEvent(HalloUserData.getInstance().userId, nickName, HalloUserData.getInstance().headUrl,signature))
    }
}
