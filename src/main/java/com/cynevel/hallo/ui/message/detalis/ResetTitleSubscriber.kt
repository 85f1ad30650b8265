/*
 * Shows the text of InputStatusEvents that belong to the open conversation through the view's
 * showMessage.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.InputStatusEvent

class ResetTitleSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<InputStatusEvent>(presenter) {
    override fun onNext(t: InputStatusEvent) {
        // Same substring match as MessageExtraSubscriber: a targetId of "1234" accepts an event
        // targetId of "23", and a null presenter targetId ignores every event.
        if (mPresenter.targetId?.contains(t.targetId) == true) {
            mPresenter.view?.showMessage(t.text)
        }
    }

}
