/*
 * Leaves the Agora engine's channel via the listener's owner, and does nothing when no engine is
 * set.
 */
package com.cynevel.hallo.ui.call

internal class StopEngineTask(
        private val owner: AgoraCallEventListener
) : Runnable {
    override fun run() {
        owner.owner.agoraEngine?.leaveChannel()
    }
}
