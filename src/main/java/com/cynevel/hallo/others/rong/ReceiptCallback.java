/*
 * Callback for inserted incoming messages: on success it marks the inserted message RECEIVED by
 * its id, and errors are ignored.
 */
package com.cynevel.hallo.others.rong;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class ReceiptCallback extends RongIMClient.ResultCallback<Message> {
    @Override
    public void onSuccess(Message message) {
        RongIM.getInstance().setMessageSentStatus(message.getMessageId(),
                Message.SentStatus.RECEIVED, null);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
