/*
 * Joins the accepted channel and tells the view the call was answered. While joinPending is set,
 * it only records inviteAccepted.
 */
package com.cynevel.hallo.ui.call

internal class InviteAcceptTask(private val owner: AgoraChannelEventListener, private val channelName: String) : Runnable {

    override fun run() {
        if (!owner.owner.joinPending) {
            owner.owner.agoraEngine?.joinChannel(channelName)
            owner.owner.view?.onCallAnswered(channelName)
        } else {
            owner.owner.inviteAccepted = true
        }
    }
}
