package com.cynevel.hallo.others.rong;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 消息列表回调：转给 UserCallback
 */
class MessageListCallbackWrapper extends RongIMClient.ResultCallback<List<Message>> {

    private final RongIMHelper.UserCallback<List<Message>> callback;

    MessageListCallbackWrapper(RongIMHelper.UserCallback<List<Message>> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (callback != null) {
            callback.onSuccess(messages);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onFailure(errorCode == null ? null : errorCode.getMessage());
        }
    }
}
