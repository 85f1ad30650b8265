/*
 * Handles the result of loading the newest conversation message: the first list entry goes to
 * PushMessageHandler.handleMessage, while a null or empty list and any failure are ignored.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.others.rong.conversation.PushMessageHandler
import io.rong.imlib.model.Message

class LastMessageCallback : RongIMHelper.UserCallback<List<Message>> {
    override fun onSuccess(t: List<Message>?) {
        if (t != null && !t.isEmpty()) {
            var message = t[0]
            PushMessageHandler.handleMessage(message)
        }
    }

    override fun onFailure(s: String?) {
    }
}
