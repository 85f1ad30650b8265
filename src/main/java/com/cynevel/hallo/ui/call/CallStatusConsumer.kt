/*
 * Shows each formatted duration tip, then shows the time-left warning only while the presenter's
 * durationSeconds minus pendingSeconds lies in 0..59, and hides it otherwise.
 */
package com.cynevel.hallo.ui.call

import io.reactivex.functions.Consumer

internal class CallStatusConsumer(
        private val presenter: VoiceCallPresenter
) : Consumer<String> {
    override fun accept(tip: String) {
        presenter.view?.showDuration(tip)
        val remainingSeconds = presenter.durationSeconds - presenter.pendingSeconds
        // For example, 120 - 90 = 30 shows 30, while 120 - 30 = 90 or any negative gap hides it.
        if (remainingSeconds in 0..59) {
            presenter.view?.showTimeLeft(true, remainingSeconds)
        } else {
            presenter.view?.showTimeLeft(false, null)
        }
    }
}
