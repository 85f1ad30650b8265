/*
 * Posted by AgoraChannelEventListener. It clears the view's connecting state, then ends the call,
 * and does nothing when the view is null.
 */
package com.cynevel.hallo.ui.call

internal class ChannelLeaveTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.view?.setConnecting(false)
        owner.owner.view?.onCallEnded()
    }
}
