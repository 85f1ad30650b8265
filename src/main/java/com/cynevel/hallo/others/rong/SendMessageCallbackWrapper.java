package com.cynevel.hallo.others.rong;

import io.rong.imlib.RongIMClient;

/**
 * 发送消息回调：把融云的结果转给 UserCallback（成功时为消息 id）
 */
class SendMessageCallbackWrapper extends RongIMClient.SendMessageCallback {

    private final RongIMHelper.UserCallback<Integer> callback;

    SendMessageCallbackWrapper(RongIMHelper.UserCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer messageId) {
        if (callback != null) {
            callback.onSuccess(messageId);
        }
    }

    @Override
    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onFailure(errorCode == null ? null : errorCode.getMessage());
        }
    }
}
