/*
 * Defines how the profile screen's presenter and view talk: the presenter loads user info, and the
 * view shows it and reacts to VIP purchase, sign-in and profile-change events.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.base.Presenter as IPresenter
import com.cynevel.hallo.event.UserInfoEvent
import com.cynevel.hallo.model.bean.ViewUserInfoBean

interface MyContract {
    interface Presenter : IPresenter {
        fun loadUserInfo()
    }

    interface View : BaseView {
        fun showUserInfo(viewUserInfo: ViewUserInfoBean)
        fun userDataChangeSuccessEvent(userInfoBean: UserInfoEvent)
        fun onReceiveBuyVipEvent()
        fun signSuccessEvent()
    }
}
