/*
 * Puts the view into its connecting state and then tells it the call ended, in that order.
 */
package com.cynevel.hallo.ui.call

internal class ReconnectTask(
        private val owner: AgoraCallEventListener
) : Runnable {
    override fun run() {
        owner.owner.view?.setConnecting(true)
        owner.owner.view?.onCallEnded()
    }
}
