/*
 * Makes the engine leave its channel once the signalling link starts reconnecting.
 */
package com.cynevel.hallo.ui.call

internal class ReconnectingTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.agoraEngine?.leaveChannel()
    }
}
