/*
 * Forwards each CallUserInfoEvent, which ConversationPresenter delivers on the main thread, to the
 * view's showCallUser with the event's user info.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.CallUserInfoEvent

class CallUserInfoSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<CallUserInfoEvent>(presenter) {
    override fun onNext(t: CallUserInfoEvent) {
        mPresenter.view?.showCallUser(t.userInfo)
    }

}
