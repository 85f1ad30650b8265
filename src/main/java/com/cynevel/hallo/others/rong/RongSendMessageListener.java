package com.cynevel.hallo.others.rong;

import com.cynevel.hallo.util.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * 融云发送消息监听：记录发送结果
 */
class RongSendMessageListener implements RongIM.OnSendMessageListener {

    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
        if (errorCode != null) {
            Logger.log("消息发送失败：" + errorCode + " " + message.getObjectName());
        }
        return false;
    }
}
