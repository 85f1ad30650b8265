/*
 * Hangs up through the listener's owner only when the reason it was built with equals 1, and
 * otherwise does nothing.
 */
package com.cynevel.hallo.ui.call

internal class HangUpIfTimeoutTask(
        private val owner: AgoraCallEventListener,
        private val reason: Int
) : Runnable {
    override fun run() {
        if (reason == 1) {
            owner.owner.hangUp()
        }
    }
}
