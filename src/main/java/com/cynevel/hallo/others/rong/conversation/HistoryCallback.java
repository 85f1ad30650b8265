package com.cynevel.hallo.others.rong.conversation;

import com.cynevel.hallo.appinfo.HalloUserData;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Collections;
import java.util.List;

class HistoryCallback extends RongIMClient.ResultCallback<List<Message>> {

    final LatestMessageCallback parent;
    final Message original;

    HistoryCallback(LatestMessageCallback messageCallback, Message msg) {
        this.parent = messageCallback;
        this.original = msg;
    }

    @Override
    public void onSuccess(List<Message> messageList) {
        Collections.sort(messageList, new SentTimeComparator(HistoryCallback.this));

        if (null != messageList && !messageList.isEmpty()) {
            for (Message message : messageList) {
                if (message.getMessageId() != original.getMessageId()
                        && message.getSentTime() > original.getSentTime()
                        && message.getSentTime() > original.getSentTime()) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    // insert meesage again to re-arrange order
                    if (message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE,
                                message.getTargetId(), message.getTargetId(), message.getContent(), message
                                        .getSentTime(), new InsertCallback(HistoryCallback.this));
                    } else {
                        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE,
                                message.getTargetId(), HalloUserData.getInstance().getUserId() + "", message
                                        .getContent(), message.getSentTime(), null);
                    }
                }
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
