/*
 * Sends a greeting text to targetId, recording an initiate-QA event first, then checks the
 * conversation history once the send reports back. Both greeting kinds share this flow and differ
 * only in bean type and callback class.
 */
package com.cynevel.hallo.others.rong.conversation

import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.SayHiBean
import com.cynevel.hallo.others.rong.RongIMHelper

class IMPolicy {

    companion object {

        fun sendSayHello(targetId: String, data: SayHelloBean) {
            EventTracker.trackInitiateQa()
            RongIMHelper.sendTextMessage(targetId, data.hello_content, data.content_extra, SayHelloCallback(targetId))
        }

        fun sendSayHi(targetId: String, data: SayHiBean) {
            EventTracker.trackInitiateQa()
            RongIMHelper.sendTextMessage(targetId, data.hello_content, data.content_extra, SayHiCallback(targetId))
        }

        fun sendMessage(targetId: String) {
            // A count of 2 is enough, since HistoryCheckCallback only tells at most one message
            // apart from more.
            RongIMHelper.loadLatestMessages(targetId, 2, HistoryCheckCallback(targetId))
        }

    }

}
