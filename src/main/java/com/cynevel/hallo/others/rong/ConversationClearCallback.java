package com.cynevel.hallo.others.rong;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 客服会话查询回调：会话已置顶时清除该会话的未读状态
 */
class ConversationClearCallback extends RongIMClient.ResultCallback<Boolean> {

    private final Message message;
    private final String senderId;

    ConversationClearCallback(Message message, String senderId) {
        this.message = message;
        this.senderId = senderId;
    }

    @Override
    public void onSuccess(Boolean isTop) {
        if (Boolean.TRUE.equals(isTop)) {
            RongIM.getInstance().clearMessagesUnreadStatus(message.getConversationType(), senderId, null);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
