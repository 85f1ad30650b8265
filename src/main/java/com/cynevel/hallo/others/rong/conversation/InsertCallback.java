package com.cynevel.hallo.others.rong.conversation;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class InsertCallback extends RongIMClient.ResultCallback<Message> {

    final HistoryCallback owner;

    InsertCallback(HistoryCallback historyCallback) {
        this.owner = historyCallback;
    }

    @Override
    public void onSuccess(Message message) {
        MessageHelper.markReceived(message);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
