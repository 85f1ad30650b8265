package com.cynevel.hallo.ui.call

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rx.BaseSubscriber
import com.cynevel.hallo.rx.CallEvent

class CallStatusObserver internal constructor(private val owner: VoiceCallPresenter, presenter: BasePresenter?) : BaseSubscriber<CallEvent>(presenter) {

    override fun onNext(callEvent: CallEvent) {
        owner.hangUp()
    }
}
