package com.cynevel.hallo.others.rong;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 查询会话回调：会话存在且已置顶时回调 true
 */
class ConversationTopCallback extends RongIMClient.ResultCallback<Conversation> {

    private final RongIMClient.ResultCallback<Boolean> callback;

    ConversationTopCallback(RongIMClient.ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        if (callback != null) {
            callback.onSuccess(conversation != null && conversation.isTop());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }
}
