/*
 * Dispatches incoming RongIM command messages by name to call, chat and notification actions.
 * handleCommandMessage first tries to append a JSON record of the command's data and object name
 * to recode.log in the cupid folder under the app's files directory. It then branches on the
 * command name, and most branches parse msgContent.getData() as JSON and hand it to a private
 * handler. Those handlers read the top activity from ActivityStack, wake the screen, open the
 * private chat and then launch TelephoneActivity or VoiceCallActivity, falling back to the
 * application context with FLAG_ACTIVITY_NEW_TASK when the stack is empty. The static synchronized
 * handlers share the class lock, so they run one at a time.
 */
package com.cynevel.hallo.others.rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.cysaro.host.utils.HostCommUtils;
import com.google.gson.Gson;
import com.cynevel.hallo.R;
import com.cynevel.hallo.analytics.cache.EventTracker;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.config.ChannelConfig;
import com.cynevel.hallo.live.LiveBaseManager;
import com.cynevel.hallo.model.bean.CallUserInfo;
import com.cynevel.hallo.others.agora.CallPrefs;
import com.cynevel.hallo.others.agora.SingleVoiceInfo;
import com.cynevel.hallo.ui.call.VoiceCallActivity;
import com.cynevel.hallo.ui.message.detalis.ConversationActivity;
import com.cynevel.hallo.ui.telephone.TelephoneActivity;
import com.cynevel.hallo.util.ActivityStack;
import com.cynevel.hallo.util.ActivityUtils;
import com.cynevel.hallo.util.CommonUtils;
import com.cynevel.hallo.util.LogFileWriter;
import com.cynevel.hallo.util.LogFormatter;

import com.cynevel.hallo.util.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for processing CommandMessage
 * <p/>
 */
public class CommandMessageHandler {



    /**
     * Entry point for one received command. message supplies the object name, the sender id and,
     * for recalls, the target id and sent time, while msgContent supplies the command name and its
     * JSON data string. Names not matched below get only the log record.
     */
    public static void handleCommandMessage(Message message, CommandMessage msgContent) {
        String name = msgContent.getName();
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("content",msgContent.getData());
            // With org.json, putting a null value removes the key, so the logged record holds only
            // content and type.
            jsonObject.put("extra",null);
            jsonObject.put("type",message.getObjectName());
            String result=jsonObject.toString();

            String log= LogFormatter.format(1,System.currentTimeMillis(),result,1);
            LogFileWriter.getInstance().write(log,true,HalloApplication.application.getFilesDir().getAbsolutePath()+"/cupid/recode.log");
        }catch(Exception e){
            // A logging failure is only printed, so dispatch below still runs.
            e.printStackTrace();
        }
        if(TextUtils.equals(name, "AtQAVideo")) {
            // The receive event is tracked before any check, so it counts invites that end up
            // ignored.
            EventTracker.trackQaVideoReceive();
            // When Agora is enabled and dual channel is configured, a QA video invite becomes a
            // voice invite. The payload is reshaped into the virtual_* keys that
            // MessageParser.parseVirtualUser reads, with fixed sex 0, age 22 and the local user's
            // own city.
            if(CallPrefs.isOpenAgora()&& ChannelConfig.isDualChannel()) {//双通道
                try {
                    JSONObject j = new JSONObject(msgContent.getData());
                    j.put("call_type", SingleVoiceInfo.CallType.VOICE.getValue());
                    // Example: data {"user_id":42,"nickname":"A","headimg":"u"} gains virtual_id
                    // 42, virtual_nickname "A" and virtual_head_img "u". A missing user_id gives 0
                    // and a missing string gives "".
                    j.put("virtual_id", j.optLong("user_id"));
                    j.put("virtual_nickname", j.optString("nickname"));
                    j.put("virtual_sex", 0);
                    j.put("virtual_age", 22);
                    j.put("virtual_head_img", j.optString("headimg"));
                    j.put("virtual_loc_city", HalloUserData.getInstance().getCity());
                    insertVoiceInviteMessage(j, message.getSenderUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else {

                try {
                    // Otherwise the unchanged payload goes to handleAtQAVideo, which may open the
                    // telephone screen.
                    handleAtQAVideo(new JSONObject(msgContent.getData()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(name, "AtBaobaoPush")) {
            // ignored
        } else if (TextUtils.equals(name, "AtMessageShake")) {
            try {
                // A shake command wakes and vibrates the device and opens the sender's chat.
                handleMessageShake(new JSONObject(msgContent.getData()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(name, "audio_talk_delay")) {
            // Receive the voice invite message
            if (CallPrefs.isOpenAgora()) {
                try {
                    JSONObject j = new JSONObject(msgContent.getData());
                    insertVoiceInviteMessage(j, message.getSenderUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if(TextUtils.equals(name, "AtRecallMessage")) {
            // Recall data must be non-empty valid JSON; its content field becomes a text message
            // put back into the conversation.
            if(TextUtils.isEmpty(msgContent.getData())) {
                Logger.printf("AtRecallMessage: isEmpty", new Object[0]);
                return;
            }
            if(CommonUtils.isValidJson(msgContent.getData())) {
                try {
                    insertReceivedTextMessage(message, new JSONObject(msgContent.getData()));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if(TextUtils.equals(name, "PushUserCashCoupon")) {
            try{
                // Parse errors are printed, and handlePushCashCoupon receives only a well-formed
                // object.
                handlePushCashCoupon(new JSONObject(msgContent.getData()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(TextUtils.equals(name, "video_talk_delay")) {
            try {
                // The payload is parsed before the checks, so malformed data throws here and lands
                // in the catch below.
                Activity activity = ActivityStack.getInstance().peekTopActivity();
                JSONObject j = new JSONObject(msgContent.getData());
                if(!ActivityUtils.isDestroyed(activity)) {
                    // A video chat starts only when the top activity is alive, Agora is on and the
                    // host module's current user id equals the local user id as a string. For
                    // example, id 1001 matches the string "1001".
                    if (CommonUtils.isValidJson(msgContent.getData()) && CallPrefs.isOpenAgora()
                            && (HostCommUtils.getInstance().getmUserMode() != null
                            && HostCommUtils.getInstance().getmUserMode().getId()
                            .equals(HalloUserData.getInstance().getUserId() + ""))) {

                        // Remaps the payload keys anchorId, miniAvatar, ryId and strategyId to the
                        // keys startVideoChat receives, with isServer fixed to "1".
                        JSONObject obj = new JSONObject();
                        obj.put("user_id", j.optString("anchorId"));
                        obj.put("nickname", j.optString("nickname"));
                        obj.put("head_url", j.optString("miniAvatar"));
                        obj.put("rc_id", j.optString("ryId"));
                        obj.put("isServer", "1");
                        obj.put("policyId", j.optString("strategyId"));

                        LiveBaseManager.getInstance().startVideoChat(HalloApplication.application, j.optString("liveId"), obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the incoming-call screen for a QA video only when a live activity is on top, neither
     * call screen is already showing and the user is not VIP. Otherwise only the top class name is
     * logged.
     */
    private static synchronized void handleAtQAVideo(JSONObject json) {
        String topActivity = CommonUtils.getTopActivityClassName(HalloApplication.application);
        Activity peekTopActivity = ActivityStack.getInstance().peekTopActivity();
        if (!ActivityUtils.isDestroyed(peekTopActivity) && !(peekTopActivity instanceof TelephoneActivity) && !(peekTopActivity instanceof VoiceCallActivity)
               && !HalloUserData.isVip()) {
            int callType = json.optInt("call_type");
            // Example: call_type 1 opens the call at once, and call_type 2 opens it only when
            // video_url is empty. A call_type of 2 with video_url "x" just tracks the plus-receive
            // event.
            if(callType != 2) {
                openTelephoneCall(topActivity, json, null);
            } else {
                EventTracker.trackQaVideoPlusReceive();
                if(TextUtils.isEmpty(json.optString("video_url"))) {
                    openTelephoneCall(topActivity, json, null);
                }
            }
        } else {
            Logger.printf("AtQAVideo: currentActivity=" + topActivity, new Object[0]);
        }
    }

    /**
     * Wakes the screen with vibration and opens the private chat with user_id unless a
     * ConversationActivity is already the top class.
     */
    private static synchronized void handleMessageShake(JSONObject json) {
        String topActivity = CommonUtils.getTopActivityClassName(HalloApplication.application);
        // A non-empty stack lets the chat start from a real activity; otherwise the application
        // context is used below.
        if (ActivityStack.getInstance().getSize() > 0) {
            Activity activity2 = ActivityStack.getInstance().peekTopActivity();
            wakeScreenAndVibrate(activity2, true);
            if (!TextUtils.equals(topActivity, ConversationActivity.class.getCanonicalName())) {
                RongIM.getInstance().startPrivateChat(activity2, json.optString("user_id"),
                        json.optString("nickname"));
            }
        } else {
            wakeScreenAndVibrate(HalloApplication.application, true);
            if (!TextUtils.equals(topActivity, ConversationActivity.class.getCanonicalName())) {
                HalloApplication.application.startActivity(new Intent().setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(
                        "rong://" + HalloApplication.application.getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType
                                .PRIVATE.getName().toLowerCase()).appendQueryParameter("targetId",
                                json.optString("user_id")).appendQueryParameter("title",
                                json.optString("nickname")).build()));
            }
        }
    }

    public static void handlePushCashCoupon(JSONObject json) {
    }


    public static void notifyPushExtra(String title, String text) {
    }

    /**
     * Builds the TelephoneActivity intent from the payload, where missing strings become "" and
     * missing ints 0. The screen is woken without vibration, and the private chat is started
     * before the call screen. Every caller here passes null for localVideoPath.
     */
    private static void openTelephoneCall(String topActivity, JSONObject json, String localVideoPath) {
        Intent intent = new Intent();
        intent.putExtra("head_img_url", json.optString("headimg"));
        intent.putExtra("nick_name", json.optString("nickname"));
        intent.putExtra("user_id", json.optString("user_id"));
        intent.putExtra("call_time", json.optInt("call_time"));
        intent.putExtra("call_type", json.optInt("call_type"));
        intent.putExtra("video_url", json.optString("video_url"));
        intent.putExtra("localVideoPath", localVideoPath);
        if (ActivityStack.getInstance().getSize() > 0) {
            Activity activity2 = ActivityStack.getInstance().peekTopActivity();
            wakeScreenAndVibrate(activity2, false);
            RongIM.getInstance().startPrivateChat(activity2, json.optString("user_id"),
                    json.optString("nickname"));
            intent.setClass(activity2, TelephoneActivity.class);
            activity2.startActivity(intent);
        } else {
            wakeScreenAndVibrate(HalloApplication.application, false);
            // With no activity on the stack, both launches go through the application context and
            // so both carry FLAG_ACTIVITY_NEW_TASK.
            HalloApplication.application.startActivity(new Intent().setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("rong://" + HalloApplication.application.getPackageName
                            ()).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType
                                    .PRIVATE.getName().toLowerCase())
                            .appendQueryParameter("targetId", json.optString("user_id"))
                            .appendQueryParameter("title", json.optString("nickname")).build()));
            // setFlags replaces the intent's flags rather than adding to them.
            intent.setClass(HalloApplication.application, TelephoneActivity.class).setFlags
                    (Intent.FLAG_ACTIVITY_NEW_TASK);
            HalloApplication.application.startActivity(intent);
        }
    }

    /**
     * Lights the screen only when it is off: the ACQUIRE_CAUSES_WAKEUP lock turns it on when
     * acquired and is released at once, so nothing is held afterwards.
     */
    private static void wakeScreenAndVibrate(Context context, boolean needVibrator) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(PowerManager
                .ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        if (!powerManager.isScreenOn()) {
            mWakeLock.acquire();
            mWakeLock.release();
        }
        if (needVibrator) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // hasVibrator is checked only from API 11 on; both branches vibrate for 200 ms.
            if (Build.VERSION.SDK_INT >= 11) {
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(200);
                }
            } else {
                vibrator.vibrate(200);
            }
        }
    }

    /**
     * Inserts a local rich-content voice-invite message into the sender's private chat, carrying
     * the payload as extra, then opens the chat for virtual_id and starts the incoming voice call.
     * Nothing happens while a call screen is on top or the top activity is destroyed.
     */
    private static synchronized void insertVoiceInviteMessage(JSONObject json, String senderUserId) {
        Activity activity2 = ActivityStack.getInstance().peekTopActivity();
        if (!ActivityUtils.isDestroyed(activity2) && !(activity2 instanceof TelephoneActivity) && !(activity2 instanceof VoiceCallActivity)) {
            try {
                // Tags the extra so it reads back with extratype audio_talk_delay and a voice
                // call_type, overwriting any values the payload had.
                json.put("extratype", "audio_talk_delay");
                json.put("call_type", SingleVoiceInfo.CallType.VOICE.getValue());
                RichContentMessage message = RichContentMessage.obtain(HalloApplication.application.getString((R.string.chat_receive_a_voice_invite)), HalloApplication.application
                        .getString(R.string.chat_voice_invite_desc), null);
                message.setExtra(json.toString());
                // The sender id serves as both target and sender, so the message appears in that
                // sender's private conversation.
                RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, senderUserId, senderUserId, message, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Activity activity = ActivityStack.getInstance().peekTopActivity();
            if(!ActivityUtils.isDestroyed(activity)) {
                if(activity != null) {
                    RongIM.getInstance().startPrivateChat(activity, json.optString("virtual_id"),
                            json.optString("virtual_nickname"));
                    startStrategyVoiceCall(HalloApplication.application, json.toString());
                } else {
                    HalloApplication.application.startActivity(new Intent().setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(
                            "rong://" + HalloApplication.application.getPackageName()).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType
                                    .PRIVATE.getName().toLowerCase()).appendQueryParameter
                                    ("targetId", json.optString("virtual_id")).appendQueryParameter
                                    ("title", json.optString("virtual_nickname")).build()));
                    startStrategyVoiceCall(HalloApplication.application, json.toString());
                }
            }
        }
    }

    /**
     * 收到策略语音通话
     */
    private static void startStrategyVoiceCall(Context context,String json)
    {
        // Gson maps the JSON keys onto CallUserInfo fields by name, and keys without a matching
        // field are skipped.
        Logger.print("收到策略语音通话:"+json);
        Gson gson = new Gson();
        CallUserInfo userInfo = gson.fromJson(json, CallUserInfo.class);
        SingleVoiceInfo info = new SingleVoiceInfo();
        // Marks the call as incoming and takes the call type from the parsed payload; entrance is
        // fixed at 1 for this path.
        info.setCallDirection(SingleVoiceInfo.CallDirection.CALL_IN.getValue());
        info.setCallType(userInfo.getCallType());
        int entrance=1;
        VoiceCallActivity.start(context, info, userInfo, entrance);
    }

    /**
     * When the user is viewing this very conversation, the content is inserted as a plain message
     * at the original sent time. Otherwise it is inserted as an incoming message with
     * received-status flags 0, and ReceiptCallback then marks it RECEIVED.
     */
    private static void insertReceivedTextMessage(Message message, JSONObject json) {
        String topAActivity = CommonUtils.getTopActivityClassName(HalloApplication.application);
        if(TextUtils.equals(topAActivity, ConversationActivity.class.getCanonicalName())
                && TextUtils.equals(message.getTargetId(), HalloApplication.getCurrentTargetId())) {
            RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE,
                    message.getTargetId(), message.getTargetId(),
                        TextMessage.obtain(json.optString("content")), message.getSentTime(), null);
        } else {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                    message.getTargetId(), message.getTargetId(), new Message.ReceivedStatus(0),
                            TextMessage.obtain(json.optString("content")), message.getSentTime(),
                                    new ReceiptCallback());
        }
        // Passes user_id and content on as a push title and text.
        notifyPushExtra(json.optString("user_id"), json.optString("content"));
    }
}
