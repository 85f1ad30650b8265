/*
 * Ends the call view after a failed invite; this does nothing without a view.
 */
package com.cynevel.hallo.ui.call

internal class InviteFailedTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.view?.onCallEnded()
    }
}
