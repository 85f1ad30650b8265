package com.cynevel.hallo.others.rong.conversation;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

class LatestMessageCallback extends RongIMClient.ResultCallback<Message> {

    final RecallTask owner;

    LatestMessageCallback(RecallTask recallTask) {
        owner = recallTask;
    }

    @Override
    public void onSuccess(Message message) {
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                message.getTargetId(), 5, new HistoryCallback(LatestMessageCallback.this, message));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // nothing to do
    }
}
