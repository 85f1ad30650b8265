/*
 * Keeps only ExtraMessageEvents that belong to the open conversation, logs their extra type and
 * hands the ReplyInfo to ConversationPresenter.setStatusByExtra.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.ExtraMessageEvent
import com.cynevel.hallo.util.Logger

class MessageExtraSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<ExtraMessageEvent>(presenter) {
    override fun onNext(t: ExtraMessageEvent) {
        // contains is a substring test, so a targetId of "1234" also accepts a sender of "23"; a
        // null targetId makes the comparison null, and the event is skipped.
        if (mPresenter.targetId?.contains(t.senderUserId) == true) {
            Logger.e("extraType:" + t.extra.extraType)
            mPresenter.setStatusByExtra(t.extra)
        }
    }
}
