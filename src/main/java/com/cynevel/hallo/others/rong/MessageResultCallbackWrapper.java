package com.cynevel.hallo.others.rong;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 插入消息回调：原样转给调用方的回调
 */
class MessageResultCallbackWrapper extends RongIMClient.ResultCallback<Message> {

    private final RongIMClient.ResultCallback callback;

    MessageResultCallbackWrapper(RongIMClient.ResultCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message message) {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }
}
