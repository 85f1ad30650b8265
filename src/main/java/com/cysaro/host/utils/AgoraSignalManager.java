package com.cysaro.host.utils;

import io.agora.NativeAgoraAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件侧的声网信令事件分发：宿主收到的信令回调转到这里，
 * 再分发给插件界面（如视频通话页）注册的监听。
 */
public final class AgoraSignalManager extends NativeAgoraAPI.CallBack {

    private static final AgoraSignalManager INSTANCE = new AgoraSignalManager();

    private final List<NativeAgoraAPI.CallBack> callBacks = new ArrayList<>();

    private AgoraSignalManager() {
    }

    public static AgoraSignalManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallBack(NativeAgoraAPI.CallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public synchronized void removeCallBack(NativeAgoraAPI.CallBack callBack) {
        callBacks.remove(callBack);
    }

    private synchronized List<NativeAgoraAPI.CallBack> snapshot() {
        return new ArrayList<>(callBacks);
    }

    @Override
    public void onReconnecting(int nretry) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onReconnecting(nretry);
        }
    }

    @Override
    public void onReconnected(int fd) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onReconnected(fd);
        }
    }

    @Override
    public void onLoginSuccess(int uid, int fd) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onLoginSuccess(uid, fd);
        }
    }

    @Override
    public void onLogout(int ecode) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onLogout(ecode);
        }
    }

    @Override
    public void onLoginFailed(int ecode) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onLoginFailed(ecode);
        }
    }

    @Override
    public void onChannelJoined(String channelID) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelJoined(channelID);
        }
    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelJoinFailed(channelID, ecode);
        }
    }

    @Override
    public void onChannelLeaved(String channelID, int ecode) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelLeaved(channelID, ecode);
        }
    }

    @Override
    public void onChannelUserJoined(String account, int uid) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelUserJoined(account, uid);
        }
    }

    @Override
    public void onChannelUserLeaved(String account, int uid) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelUserLeaved(account, uid);
        }
    }

    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelUserList(accounts, uids);
        }
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelQueryUserNumResult(channelID, ecode, num);
        }
    }

    @Override
    public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onChannelAttrUpdated(channelID, name, value, type);
        }
    }

    @Override
    public void onInviteReceived(String channelID, String account, int uid, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteReceived(channelID, account, uid, extra);
        }
    }

    @Override
    public void onInviteReceivedByPeer(String channelID, String account, int uid) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteReceivedByPeer(channelID, account, uid);
        }
    }

    @Override
    public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteAcceptedByPeer(channelID, account, uid, extra);
        }
    }

    @Override
    public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteRefusedByPeer(channelID, account, uid, extra);
        }
    }

    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteFailed(channelID, account, uid, ecode, extra);
        }
    }

    @Override
    public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteEndByPeer(channelID, account, uid, extra);
        }
    }

    @Override
    public void onInviteEndByMyself(String channelID, String account, int uid) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteEndByMyself(channelID, account, uid);
        }
    }

    @Override
    public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onInviteMsg(channelID, account, uid, msgType, msgData, extra);
        }
    }

    @Override
    public void onMessageSendError(String messageID, int ecode) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onMessageSendError(messageID, ecode);
        }
    }

    @Override
    public void onMessageSendSuccess(String messageID) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onMessageSendSuccess(messageID);
        }
    }

    @Override
    public void onMessageAppReceived(String msg) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onMessageAppReceived(msg);
        }
    }

    @Override
    public void onMessageInstantReceive(String account, int uid, String msg) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onMessageInstantReceive(account, uid, msg);
        }
    }

    @Override
    public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onMessageChannelReceive(channelID, account, uid, msg);
        }
    }

    @Override
    public void onQueryUserStatusResult(String name, String status) {
        for (NativeAgoraAPI.CallBack cb : snapshot()) {
            cb.onQueryUserStatusResult(name, status);
        }
    }
}
