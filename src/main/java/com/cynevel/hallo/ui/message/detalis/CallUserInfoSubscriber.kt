package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rxbus.BaseSubscriber
import com.cynevel.hallo.rxbus.UserInfoEvent2

class CallUserInfoSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<UserInfoEvent2>(presenter) {
    override fun onNext(t: UserInfoEvent2) {
        mPresenter.view?.showCallUser(t.callUserInfo)
    }

}
