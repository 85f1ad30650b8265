package com.cynevel.hallo.others.rong.conversation;

import io.rong.imkit.RongContext;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import com.cynevel.hallo.config.ChannelConfig;
import com.cynevel.hallo.others.rong.CommandMessageHandler;

class InsertResultCallback extends RongIMClient.ResultCallback<Message> {

    final DelayedInsertTask owner;

    InsertResultCallback(DelayedInsertTask delayedInsertTask) {
        owner = delayedInsertTask;
    }

    @Override
    public void onSuccess(Message message) {
        MessageHelper.markReceived(message);
        if (ChannelConfig.isStrategyEnabled() && owner.content instanceof TextMessage) {
            CommandMessageHandler.notifyPushExtra(owner.targetId, ((TextMessage) owner.content).getContent());
        } else {
            MessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(),
                    message, owner.notifyId);
        }

        if (owner.recallDelay > 0) {
            MessageHelper.notifyReceived(message, owner.notifyId, owner.inputTime, owner.recallDelay);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
