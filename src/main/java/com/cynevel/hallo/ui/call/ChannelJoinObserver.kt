/*
 * On each emitted channel ID, cancels the owner's pending timeout, then reports call event (2, 2)
 * stamped with the current time and the owner's callState.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.util.BaseObserver

class ChannelJoinObserver(
        private val owner: AgoraCallEventListener
) : BaseObserver<String>() {

    override fun onNext(channelID: String) {

        owner.owner.cancelTimeout()
        owner.owner.reportCallEvent(2, 2, System.currentTimeMillis(), 0, owner.owner.callState)
    }
}
