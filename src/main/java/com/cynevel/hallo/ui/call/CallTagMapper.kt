/*
 * Maps each tick to the presenter's formatted text of pendingSeconds, read before the increment,
 * so the first tick formats zero.
 */
package com.cynevel.hallo.ui.call

import io.reactivex.functions.Function

internal class CallTagMapper(
        private val presenter: VoiceCallPresenter
) : Function<Long, String> {
    override fun apply(t: Long): String {
        return presenter.formatDuration(presenter.pendingSeconds++.toLong())
    }
}
