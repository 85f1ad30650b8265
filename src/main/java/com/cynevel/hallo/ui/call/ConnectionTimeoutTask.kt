/*
 * Ends an unstable connection by leaving the channel if an engine exists, then showing the
 * connection-not-stable toast if a view is attached, then hanging up.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication

internal class ConnectionTimeoutTask(
        private val owner: AgoraCallEventListener
) : Runnable {
    override fun run() {
        owner.owner.agoraEngine?.leaveChannel()
        owner.owner.view?.shortToast(HalloApplication.context.getString(R.string.tips_connection_not_stable))
        owner.owner.hangUp()
    }
}
