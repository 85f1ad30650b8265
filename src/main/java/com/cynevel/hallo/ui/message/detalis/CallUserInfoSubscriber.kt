package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.UserInfoEvent2

class CallUserInfoSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<UserInfoEvent2>(presenter) {
    override fun onNext(t: UserInfoEvent2) {
        mPresenter.view?.showCallUser(t.userInfo)
    }

}
