/*
 * On every ImageLoadedEvent, calls the view's clearChat; no field of the event is read, so no
 * conversation filter applies.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.ImageLoadedEvent

class RefreshBottomSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<ImageLoadedEvent>(presenter) {
    override fun onNext(t: ImageLoadedEvent) {
        mPresenter.view?.clearChat()
    }

}
