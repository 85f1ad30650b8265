package com.cynevel.hallo.others.rong.conversation;

import com.cynevel.hallo.others.rong.RongIMHelper;

import com.cynevel.hallo.util.Logger;

import io.rong.imlib.RongIMClient;

final class ReceiptCallback extends RongIMClient.ResultCallback<Boolean> {

    @Override
    public void onSuccess(Boolean result) {
        RongIMHelper.getTotalUnreadCount(new CountCallback(ReceiptCallback.this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }
}
