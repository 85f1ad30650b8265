/*
 * Observer that deletes the private conversation for each emitted target ID; the null callback
 * means the removal result is not reported.
 */
package com.cynevel.hallo.others.rong.conversation

import com.cynevel.hallo.util.BaseObserver
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class PrivateConversationRemover : BaseObserver<String>(){

    override fun onNext(targetId: String) {
        RongIM.getInstance().removeConversation(
                Conversation.ConversationType.PRIVATE, targetId, null)
    }

}
