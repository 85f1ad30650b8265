/*
 * On any OverChatLimitEvent, hides the view's progress indicator; the event's contents are not
 * read.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.OverChatLimitEvent

class OverChatLimitSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<OverChatLimitEvent>(presenter) {
    override fun onNext(t: OverChatLimitEvent) {
        mPresenter.view?.hideProgress()
    }
}
