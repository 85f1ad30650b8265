package com.cynevel.hallo.others.rong;

import io.rong.imlib.RongIMClient;

/**
 * 未读消息数回调：转给 UserCallback
 */
class UnreadCountCallback extends RongIMClient.ResultCallback<Integer> {

    private final RongIMHelper.UserCallback<Integer> callback;

    UnreadCountCallback(RongIMHelper.UserCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer count) {
        callback.onSuccess(count == null ? 0 : count);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        callback.onFailure(errorCode == null ? null : errorCode.getMessage());
    }
}
