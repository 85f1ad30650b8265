/*
 * Hangs up through the listener's owner only when pendingSeconds exceeds 10 and reason is not 2.
 */
package com.cynevel.hallo.ui.call

internal class CallTimeoutTask(
    private val owner: AgoraCallEventListener,
    private val reason: Int
) : Runnable {
    override fun run() {
        if (owner.owner.pendingSeconds > 10 && reason != 2) {
            owner.owner.hangUp()
        }
    }
}
