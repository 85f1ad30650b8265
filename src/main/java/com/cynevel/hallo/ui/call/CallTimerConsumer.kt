/*
 * Forwards each countdown value to the presenter's view, and does nothing when no view is
 * attached.
 */
package com.cynevel.hallo.ui.call

import io.reactivex.functions.Consumer

internal class CallTimerConsumer(
        private val presenter: VoiceCallPresenter
) : Consumer<Long> {
    override fun accept(t: Long) {
        presenter.view?.showCountdown(t)
    }
}
