/*
 * Asks the view to send the invite again; nothing happens without a view.
 */
package com.cynevel.hallo.ui.call

internal class ResetCallViewTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.view?.sendInvite()
    }
}
