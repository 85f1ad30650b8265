package com.cynevel.hallo.others.rong.conversation;

import android.text.TextUtils;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.Timer;
import java.util.TimerTask;

final class RecallTask extends TimerTask {

    final Message message;
    final Timer timer;

    RecallTask(Message msg, Timer tm) {
        message = msg;
        timer = tm;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(message.getUId())) {
            RongIM.getInstance().recallMessage(message, HalloApplication.application.getString(R
                    .string.conversation_recall_message));
        } else {
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
            InformationNotificationMessage informationNotificationMessage =
                    InformationNotificationMessage.obtain(HalloApplication.application.getString(R
                            .string.conversation_recall_message));
            RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, message
                            .getTargetId(), HalloUserData.getInstance().getUserId() + "", informationNotificationMessage,
                    message.getSentTime(), new LatestMessageCallback(RecallTask.this));
        }
        cancel();
        timer.cancel();
    }
}
