/*
 * Callback for the latest-messages lookup that removes the private conversation with targetId when
 * the result is null or holds at most one message; a failed lookup leaves the conversation in
 * place.
 */
package com.cynevel.hallo.others.rong.conversation

import com.cynevel.hallo.others.rong.RongIMHelper
import io.rong.imlib.model.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class HistoryCheckCallback constructor(private val targetId: String) : RongIMHelper.UserCallback<List<Message?>> {

    override fun onSuccess(messages: List<Message?>?) {

        // 会话中最多只有一条消息时移除该会话
        if (messages == null || messages.size <= 1) {
            // Subscribing on the main thread makes PrivateConversationRemover run there.
            Observable.just(targetId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(PrivateConversationRemover())
        }
    }

    override fun onFailure(errMsg: String?) {}
}
