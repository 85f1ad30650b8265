package com.cynevel.hallo.others.rong;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话列表回调：列表非空时回调 true
 */
class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    private final RongIMClient.ResultCallback<Boolean> callback;

    ConversationListCallback(RongIMClient.ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (callback != null) {
            callback.onSuccess(conversations != null && !conversations.isEmpty());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }
}
