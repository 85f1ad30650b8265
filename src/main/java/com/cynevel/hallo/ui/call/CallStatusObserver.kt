/*
 * Subscribes to CallEvent emissions tied to the given presenter. It hangs up the owning
 * VoiceCallPresenter on every event, whatever the event contains.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.CallEvent

class CallStatusObserver internal constructor(private val owner: VoiceCallPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<CallEvent>(presenter) {

    override fun onNext(callEvent: CallEvent) {
        owner.hangUp()
    }
}
