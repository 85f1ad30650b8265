package com.cynevel.hallo.others.rong.conversation;

import android.text.TextUtils;

import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.util.CommonUtils;
import com.cynevel.hallo.ui.message.detalis.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Timer;
import java.util.TimerTask;

final class DelayedInsertTask extends TimerTask {

    final MessageContent content;
    final String targetId;
    final int notifyId;
    final int recallDelay;
    final int inputTime;
    final Timer timer;

    DelayedInsertTask(MessageContent msgContent, String senderId, int id, int recall, int inputs, Timer tm) {
        content = msgContent;
        targetId = senderId;
        notifyId = id;
        recallDelay = recall;
        inputTime = inputs;
        timer = tm;
    }

    @Override
    public void run() {
        if (content instanceof TextMessage) {
            ((TextMessage) content).setExtra(null);
        } else if (content instanceof VoiceMessage) {
            ((VoiceMessage) content).setExtra(null);
        } else if (content instanceof ImageMessage) {
            ((ImageMessage) content).setExtra(null);
        } else if (content instanceof RichContentMessage) {
            ((RichContentMessage) content).setExtra(null);
        }

        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, content, new InsertResultCallback(DelayedInsertTask.this));

        if (TextUtils.equals(CommonUtils.getTopActivityClassName(HalloApplication.application), ConversationActivity.class.getCanonicalName())
                && TextUtils.equals(targetId, HalloApplication.getCurrentTargetId())) {
            MessageHelper.postInputTip(targetId, null);
        }
        cancel();
        timer.cancel();
    }
}
