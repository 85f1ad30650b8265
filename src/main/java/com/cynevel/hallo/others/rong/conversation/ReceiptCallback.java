package com.cynevel.hallo.others.rong.conversation;

import com.cynevel.hallo.others.rong.RongIMHelper;

import f.k.a.k_2;

import io.rong.imlib.RongIMClient;

final class ReceiptCallback extends RongIMClient.ResultCallback<Boolean> {

    @Override
    public void onSuccess(Boolean result) {
        RongIMHelper.getTotalUnreadCount(new CountCallback(ReceiptCallback.this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        k_2.a(errorCode.getMessage());
    }
}
