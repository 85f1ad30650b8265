/*
 * On logout, makes the engine leave its channel; a null agoraEngine makes this a no-op.
 */
package com.cynevel.hallo.ui.call

internal class LogoutTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.agoraEngine?.leaveChannel()
    }
}
