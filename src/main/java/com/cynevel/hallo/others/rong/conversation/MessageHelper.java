package com.cynevel.hallo.others.rong.conversation;

import android.text.TextUtils;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.config.ChannelConfig;
import com.cynevel.hallo.event.InputStatusEvent;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.util.CommonUtils;
import com.cynevel.hallo.util.LogFileWriter;
import com.cynevel.hallo.util.LogFormatter;
import com.cynevel.hallo.ui.message.detalis.ConversationActivity;
import com.cynevel.hallo.others.rong.CommandMessageHandler;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHelper {
    public static final String RECALL_TYPE = "recall_message";
    public static final String INPUTTING_TYPE = "inputting_message";
    public static final String INPUT_RECALL_TYPE = "input_recall_message";

    private static void showInputThenRecall(Message message, int notifyId, int input, int recall) {
        // 先显示正在输入，消息重新插入后再定时撤回
        showInputting(message, notifyId, input, recall);
    }

    private static void showInputting(Message message, int notifyId, int input, int recall) {
        // delete the received message from db, it is inserted again after the input time
        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        String text = null;
        // post the tip if the sender's conversation is open
        if (TextUtils.equals(CommonUtils.getTopActivityClassName(HalloApplication.application), ConversationActivity.class.getCanonicalName())
                && TextUtils.equals(message.getSenderUserId(), HalloApplication.getCurrentTargetId())) {
            if (message.getContent() instanceof VoiceMessage) {
                text = HalloApplication.application.getString(R.string.conversation_other_is_saying);
            } else {
                text = HalloApplication.application.getString(R.string.conversation_other_is_inputting);
            }
            postStatusEvent(message.getSenderUserId(), text);
        }

        scheduleInsertion(message.getSenderUserId(), message.getContent(), notifyId, input, recall);
    }

    static void notifyReceived(Message message, int notifyId, int input, int recall) {
        if (input <= 0) {
            if (ChannelConfig.isStrategyEnabled() && message.getContent() instanceof TextMessage) {
                CommandMessageHandler.notifyPushExtra(message.getTargetId(), ((TextMessage) message.getContent()).getContent());
            } else {
                MessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message, notifyId);
            }
        }
        // schedule the recall while the sender's conversation is open
        if (TextUtils.equals(CommonUtils.getTopActivityClassName(HalloApplication.application), ConversationActivity.class.getCanonicalName())
                && TextUtils.equals(message.getSenderUserId(), HalloApplication.getCurrentTargetId())) {
            scheduleRecall(message, recall);
        }
    }

    private static void scheduleRecall(Message message, int recall) {
        Timer timer = new Timer();
        timer.schedule(new RecallTask(message, timer), recall * 1000);
    }

    static void postInputTip(String userId, String text) {
        postStatusEvent(userId, text);
    }

    public static boolean handleExtra(Message message, int notifyId) {
        String extra = PushMessageHandler.extractExtra(message);
        // 记录收到的消息
        try {
            JSONObject json = new JSONObject();
            if (message.getContent() instanceof TextMessage) {
                json.put("content", ((TextMessage) message.getContent()).getContent());
            }
            json.put("extra", extra);
            json.put("type", message.getObjectName());
            String record = json.toString();
            record = LogFormatter.format(2, message.getSentTime(), record, 1);
            LogFileWriter.getInstance().write(record, true,
                    HalloApplication.application.getFilesDir().getAbsolutePath()
                            + "/cupid/recode.log");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(extra);
            if (!json.isNull("extratype")) {
                String type = json.optString("extratype");
                if (TextUtils.equals(type, RECALL_TYPE)) {
                    notifyReceived(message, notifyId, -1, json.optInt("recall_delay", 3));
                    return true;
                } else if (TextUtils.equals(type, INPUTTING_TYPE)) {
                    showInputting(message, notifyId, json.optInt("input_time", 5), -1);
                    return true;
                } else if (TextUtils.equals(type, INPUT_RECALL_TYPE)) {
                    showInputThenRecall(message, notifyId, json.optInt("input_time", 5), json.optInt("recall_delay", 3));
                    return true;
                } else if (TextUtils.equals(type, "vip7day")) {
                    if (ChannelConfig.isVipSevenDayEnabled()) {
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    static void markReceived(Message message) {
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message
                .getReceivedStatus(), new ReceiptCallback());
    }

    private static void postStatusEvent(String userId, String text) {
        InputStatusEvent statusEvent = new InputStatusEvent(MessageHelper.class.getName());
        statusEvent.setTargetId(userId);
        statusEvent.setText(text);
        RxBus.getInstance().post(statusEvent);
    }

    private static void scheduleInsertion(String senderId, MessageContent msgContent, int notifyId, int input, int recall) {
        Timer timer = new Timer();
        timer.schedule(new DelayedInsertTask(msgContent, senderId, notifyId, recall, input, timer), input * 1000);
    }
}
