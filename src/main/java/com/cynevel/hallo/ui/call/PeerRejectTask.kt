/*
 * Toasts the rejection, ends the call view, then saves a call record through the presenter. The
 * save does not depend on the view, so it runs even when the view is null.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication

internal class PeerRejectTask(private val owner: AgoraChannelEventListener) : Runnable {

    override fun run() {
        owner.owner.view?.shortToast(
            HalloApplication.context.getString(R.string.chat_single_call_other_reject_call)
        )
        owner.owner.view?.onCallEnded()
        owner.owner.saveCallRecord(owner.owner.userInfo.id.toString(), owner.owner.userInfo.id.toString())
    }
}
