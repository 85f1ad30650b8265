/*
 * Receives signalling events from the native Agora SDK callback class and passes them on to the
 * app. Each override except onInviteReceived runs the same four steps in order: the superclass
 * method, a log line, a SignalEngine method with the same arguments, then the matching
 * AgoraSignalManager method, so SignalEngine sees each of these events before AgoraSignalManager
 * does. onInviteReceived instead decides what to do with an incoming call. It opens the voice call
 * screen, hands the call to the live video module, or refuses it through the signal object of the
 * AgoraSignalClient that built this handler.
 */
package com.cynevel.hallo.others.agora;

import android.app.Activity;
import android.content.ContextWrapper;

import com.cysaro.host.utils.AgoraSignalManager;
import com.cysaro.host.utils.HostCommUtils;
import com.google.gson.Gson;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.live.LiveBaseManager;
import com.cynevel.hallo.model.bean.CallUserInfo;
import com.cynevel.hallo.ui.call.VoiceCallActivity;
import com.cynevel.hallo.util.ActivityStack;
import com.cynevel.hallo.util.ActivityUtils;

import com.cynevel.hallo.util.Logger;

import io.agora.NativeAgoraAPI;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered by AgoraSignalClient.init through callbackSet, so the SDK calls these overrides for
 * that client's signalling session.
 */
class AgoraCallbackHandler extends NativeAgoraAPI.CallBack {
    /**
     * The creating client; only onInviteReceived uses it, reading its package-private signal field
     * to send refusals.
     */
    final AgoraSignalClient signalManager;
    AgoraCallbackHandler(AgoraSignalClient signalClient) {
        signalManager = signalClient;
    }

    @Override
    public void onChannelAttrUpdated(String s, String s1, String s2, String s3) {
        super.onChannelAttrUpdated(s, s1, s2, s3);
        // Arguments follow the log labels: channel ID, attribute name, value and update type.
        // SignalEngine receives them through ignoreSessionInfo rather than through a notify
        // method.
        Logger.log("频道属性发生变化 channelID=" + s + ",name=" + s1 + ",value=" + s2 + ",type=" + s3);
        SignalEngine.getInstance().ignoreSessionInfo(s, s1, s2, s3);
        AgoraSignalManager.getInstance().onChannelAttrUpdated(s, s1, s2, s3);
    }

    @Override
    public void onChannelJoinFailed(String s, int i) {
        super.onChannelJoinFailed(s, i);
        // The int is not logged; it is passed unchanged to both listeners.
        Logger.log(" 加入频道失败回调 onChannelJoinFailed channelID=" + s);
        SignalEngine.getInstance().notifyChannelJoinFailed(s, i);
        AgoraSignalManager.getInstance().onChannelJoinFailed(s, i);
    }

    @Override
    public void onChannelJoined(String s) {
        super.onChannelJoined(s);
        Logger.log(" 加入频道回调 onChannelJoined channelID=" + s);
        SignalEngine.getInstance().notifyChannelJoined(s);
        AgoraSignalManager.getInstance().onChannelJoined(s);
    }

    @Override
    public void onChannelLeaved(String s, int i) {
        super.onChannelLeaved(s, i);
        Logger.log("离开频道 channelID=" + s);
        SignalEngine.getInstance().notifyChannelLeaved(s, i);
        AgoraSignalManager.getInstance().onChannelLeaved(s, i);
    }

    @Override
    public void onChannelQueryUserNumResult(String s, int i, int i1) {
        super.onChannelQueryUserNumResult(s, i, i1);
        // Only the channel ID and the third argument, logged as the user count, are printed; the
        // middle int still goes to both listeners.
        Logger.log("查询的用户数量 channelID=" + s + ",num=" + i1);
        SignalEngine.getInstance().notifyChannelQueryUserNumResult(s, i, i1);
        AgoraSignalManager.getInstance().onChannelQueryUserNumResult(s, i, i1);
    }

    @Override
    public void onChannelUserJoined(String s, int i) {
        super.onChannelUserJoined(s, i);
        Logger.log("account" + s + "加入频道");
        SignalEngine.getInstance().notifyChannelUserJoined(s, i);
        AgoraSignalManager.getInstance().onChannelUserJoined(s, i);
    }

    @Override
    public void onChannelUserLeaved(String s, int i) {
        super.onChannelUserLeaved(s, i);
        Logger.log("account" + s + "离开频道");
        SignalEngine.getInstance().notifyChannelUserLeaved(s, i);
        AgoraSignalManager.getInstance().onChannelUserLeaved(s, i);
    }

    @Override
    public void onChannelUserList(String[] strings, int[] ints) {
        super.onChannelUserList(strings, ints);
        // Arrays.toString prints "null" for a null array, so logging cannot throw here; both
        // arrays then go unchanged to SignalEngine.ignoreChannelStats and AgoraSignalManager.
        Logger.log("频道用户 accounts = " + Arrays.toString(strings));
        SignalEngine.getInstance().ignoreChannelStats(strings, ints);
        AgoraSignalManager.getInstance().onChannelUserList(strings, ints);
    }

    @Override
    public void onInviteAcceptedByPeer(String s, String s1, int i, String s2) {
        super.onInviteAcceptedByPeer(s, s1, i, s2);
        // Parameters per the log: channel ID, peer account, an unlogged uid and the extra string
        // sent with the answer.
        Logger.log("远端已接受呼叫回调 onInviteAcceptedByPeer : channelID=" + s + ",account=" + s1 + ",extra=" + s2);
        SignalEngine.getInstance().notifyInviteAcceptedByPeer(s, s1, i, s2);
        AgoraSignalManager.getInstance().onInviteAcceptedByPeer(s, s1, i, s2);
    }

    @Override
    public void onInviteEndByMyself(String s, String s1, int i) {
        super.onInviteEndByMyself(s, s1, i);
        Logger.log("onInviteEndByMyself : channelID=" + s + ",account=" + s1);
        SignalEngine.getInstance().notifyInviteEndByMyself(s, s1, i);
        AgoraSignalManager.getInstance().onInviteEndByMyself(s, s1, i);
    }

    @Override
    public void onInviteEndByPeer(String s, String s1, int i, String s2) {
        super.onInviteEndByPeer(s, s1, i, s2);
        // Same parameter shape as the acceptance callback; a call ended by the peer carries an
        // extra string, while onInviteEndByMyself has none.
        Logger.log("onInviteEndByPeer : channelID=" + s + ",account=" + s1 + ",extra=" + s2);
        SignalEngine.getInstance().notifyInviteEndByPeer(s, s1, i, s2);
        AgoraSignalManager.getInstance().onInviteEndByPeer(s, s1, i, s2);
    }

    @Override
    public void onInviteFailed(String s, String s1, int i, int i1, String s2) {
        super.onInviteFailed(s, s1, i, i1, s2);
        // Neither int appears in the log; both are forwarded unchanged, in the order received.
        Logger.log("onInviteFailed : channelID=" + s + ",account=" + s1 + ",extra=" + s2);
        SignalEngine.getInstance().notifyInviteFailed(s, s1, i, i1, s2);
        AgoraSignalManager.getInstance().onInviteFailed(s, s1, i, i1, s2);
    }

    @Override
    public void onInviteMsg(String s, String s1, int i, String s2, String s3, String s4) {
        super.onInviteMsg(s, s1, i, s2, s3, s4);
        // The log swaps the order, printing s4 as extra and s3 as msgData, while the listeners
        // receive all six arguments in their original order.
        Logger.log("onInviteMsg : channelID=" + s + ",account=" + s1 + ",extra=" + s4 + ",msgData=" + s3);
        SignalEngine.getInstance().notifyInviteMsg(s, s1, i, s2, s3, s4);
        AgoraSignalManager.getInstance().onInviteMsg(s, s1, i, s2, s3, s4);
    }

    @Override
    public void onInviteReceived(String s, String s1, int i, String s2) {
        super.onInviteReceived(s, s1, i, s2);
        Logger.log("onInviteReceived : channelID=" + s + ",account=" + s1 + ",extra=" + s2);
        // The decision rests on the top activity: the invite is handled only if
        // ActivityUtils.isBusy is false for it and it is not already a VoiceCallActivity; in every
        // other case the else branch refuses the call.
        Activity activity = ActivityStack.getInstance().peekTopActivity();
        // Typed as ContextWrapper so the application object can take its place later; a null
        // activity passes the instanceof test, since instanceof on null is false.
        ContextWrapper context = activity;
        if (!ActivityUtils.isBusy(activity) && !(context instanceof VoiceCallActivity)) {
            // With no activity on the stack, the call screen or video chat is started from the
            // application context.
            if (context == null) {
                context = HalloApplication.application;
            }

            JSONObject jsonObject = null;

            // The extra must parse as a JSON object; if it does not, the invite is refused with
            // uid 0 and an empty extra and the method returns, so neither SignalEngine nor
            // AgoraSignalManager learns of it.
            try {
                jsonObject = new JSONObject(s2);
            } catch (JSONException e) {
                e.printStackTrace();
                // unreadable extra payload: refuse the incoming invite
                signalManager.signal.channelInviteRefuse(s, s1, 0, "");
                return;
            }
            Logger.log("add: onInviteReceived  extra:"+s2);
            // Only the presence of isPlugin matters, not its value: an extra with isPlugin set to
            // 0 still goes to the live module below, and one without the key takes this branch.
            if (jsonObject == null || !jsonObject.has("isPlugin")) {
                Logger.log("add: onInviteReceived  extra:"+s2);
                Gson gson = new Gson();
                // The same text is parsed a second time, by Gson into CallUserInfo, which supplies
                // the call type and is handed to the call screen.
                CallUserInfo userInfo = gson.fromJson(s2, CallUserInfo.class);
                SingleVoiceInfo mSingleVoiceInfo = new SingleVoiceInfo();
                mSingleVoiceInfo.setCallType(userInfo.getCallType());
                // Marked CALL_IN (1001) because this side received the invite; extra is never set
                // here, so it stays null.
                mSingleVoiceInfo.setCallDirection(SingleVoiceInfo.CallDirection.CALL_IN.getValue());
                mSingleVoiceInfo.setChannelId(s);
                mSingleVoiceInfo.setAccount(s1);
                mSingleVoiceInfo.setUid(i);
                VoiceCallActivity.start(context, mSingleVoiceInfo, userInfo, 0);
                // SignalEngine hears of the invite only on this branch and only after the call
                // screen has been started; this method never tells AgoraSignalManager about
                // received invites.
                SignalEngine.getInstance().notifyInviteReceived(s, s1, i, s2);
            } else {
                // Plugin calls bypass SignalEngine: the caller account is stored in HostCommUtils
                // and setDisable is called before LiveBaseManager starts the video chat with the
                // parsed JSON.
                HostCommUtils.getInstance().setLastCallingUserId(s1);
                HostCommUtils.getInstance().setDisable();
                LiveBaseManager.getInstance().startVideoChat(context, s, jsonObject);
            }
        } else {
            // busy or already in a call: refuse the incoming invite
            signalManager.signal.channelInviteRefuse(s, s1, 0, "");
        }

    }

    @Override
    public void onInviteReceivedByPeer(String s, String s1, int i) {
        super.onInviteReceivedByPeer(s, s1, i);
        Logger.log("远端已收到呼叫回调 onInviteReceivedByPeer : channelID=" + s + ",account=" + s1);
        SignalEngine.getInstance().notifyInviteReceivedByPeer(s, s1, i);
        AgoraSignalManager.getInstance().onInviteReceivedByPeer(s, s1, i);
    }

    @Override
    public void onInviteRefusedByPeer(String s, String s1, int i, String s2) {
        super.onInviteRefusedByPeer(s, s1, i, s2);
        Logger.log("对方已拒绝呼叫回调 onInviteRefusedByPeer : channelID=" + s + ",account=" + s1 + ",extra=" + s2);
        SignalEngine.getInstance().notifyInviteRefusedByPeer(s, s1, i, s2);
        AgoraSignalManager.getInstance().onInviteRefusedByPeer(s, s1, i, s2);
    }

    @Override
    public void onLoginFailed(int i) {
        super.onLoginFailed(i);
        // The int is logged as the error code and forwarded unchanged.
        Logger.log(" 登录失败回调 onLoginFailed ecode=" + i);
        SignalEngine.getInstance().notifyLoginFailed(i);
        AgoraSignalManager.getInstance().onLoginFailed(i);
    }

    @Override
    public void onLoginSuccess(int i, int i1) {
        super.onLoginSuccess(i, i1);
        // The first int is logged as the uid; the second goes unlogged to both listeners.
        Logger.log(" 登录成功回调 onLoginSuccess uid=" + i);
        SignalEngine.getInstance().notifyLoginSuccess(i, i1);
        AgoraSignalManager.getInstance().onLoginSuccess(i, i1);
    }

    @Override
    public void onLogout(int i) {
        super.onLogout(i);
        Logger.log(" 退出登录回调 onLogout ecode=" + i);
        SignalEngine.getInstance().notifyLogout(i);
        AgoraSignalManager.getInstance().onLogout(i);
    }

    @Override
    public void onMessageAppReceived(String s) {
        super.onMessageAppReceived(s);
        Logger.log("onMessageAppReceived : msg=" + s);
        SignalEngine.getInstance().notifyMessageAppReceived(s);
        AgoraSignalManager.getInstance().onMessageAppReceived(s);
    }

    @Override
    public void onMessageChannelReceive(String s, String s1, int i, String s2) {
        super.onMessageChannelReceive(s, s1, i, s2);
        Logger.log("onMessageChannelReceive channelID=" + s + ",account=" + s1 + ",msg=" + s2);
        SignalEngine.getInstance().notifyMessageChannelReceive(s, s1, i, s2);
        AgoraSignalManager.getInstance().onMessageChannelReceive(s, s1, i, s2);
    }

    @Override
    public void onMessageInstantReceive(String s, int i, String s2) {
        super.onMessageInstantReceive(s, i, s2);
        // Unlike the channel variant, the sender account comes first and the message text third,
        // with no channel ID.
        Logger.log("onMessageInstantReceive : msg=" + s2 + ",account=" + s);
        SignalEngine.getInstance().notifyMessageInstantReceive(s, i, s2);
        AgoraSignalManager.getInstance().onMessageInstantReceive(s, i, s2);
    }

    @Override
    public void onMessageSendError(String s, int i) {
        super.onMessageSendError(s, i);
        // Only the message ID is logged; the int beside it is forwarded as is.
        Logger.log("onMessageSendError : messageID=" + s);
        SignalEngine.getInstance().notifyMessageSendError(s, i);
        AgoraSignalManager.getInstance().onMessageSendError(s, i);
    }

    @Override
    public void onMessageSendSuccess(String s) {
        super.onMessageSendSuccess(s);
        Logger.log("onMessageSendSuccess : messageID=" + s);
        SignalEngine.getInstance().notifyMessageSendSuccess(s);
        AgoraSignalManager.getInstance().onMessageSendSuccess(s);
    }

    @Override
    public void onQueryUserStatusResult(String s, String s1) {
        super.onQueryUserStatusResult(s, s1);
        // Arguments are the queried account name and its status string, per the log.
        Logger.log("返回查询的用户的状态 name=" + s + ",status=" + s1);
        SignalEngine.getInstance().notifyQueryUserStatusResult(s, s1);
        AgoraSignalManager.getInstance().onQueryUserStatusResult(s, s1);
    }

    @Override
    public void onReconnected(int i) {
        super.onReconnected(i);
        Logger.log("onReconnected  重连成功回调");
        SignalEngine.getInstance().notifyReconnected(i);
        AgoraSignalManager.getInstance().onReconnected(i);
    }

    @Override
    public void onReconnecting(int i) {
        super.onReconnecting(i);
        // The int is logged as the retry count and forwarded unchanged.
        Logger.log("onReconnecting nretry=" + i);
        SignalEngine.getInstance().notifyReconnecting(i);
        AgoraSignalManager.getInstance().onReconnecting(i);
    }
}
