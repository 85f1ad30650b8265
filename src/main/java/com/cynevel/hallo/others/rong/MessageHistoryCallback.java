/*
 * Passes each message of a fetched history list to RongMessageHandler.handleExtraMessage, in list
 * order; a null list and any error are silently ignored.
 */
package com.cynevel.hallo.others.rong;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

final class MessageHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
    @Override
    public void onSuccess(List<Message> messageList) {
        if (messageList != null) {
            for (Message message : messageList) {
                RongMessageHandler.handleExtraMessage(message);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
