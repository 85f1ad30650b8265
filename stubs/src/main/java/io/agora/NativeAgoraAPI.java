// Stand-in for Agora Signaling SDK's class of this name (not served by any registry),
// written from the app's own calls. The app only extends the nested CallBack, whose
// overrides all call super, so every method has an empty body here.
package io.agora;

public final class NativeAgoraAPI {

    private NativeAgoraAPI() {
    }

    public static class CallBack implements IAgoraAPI.ICallBack {
        @Override public void onReconnecting(int nretry) { }
        @Override public void onReconnected(int fd) { }
        @Override public void onLoginSuccess(int uid, int fd) { }
        @Override public void onLogout(int ecode) { }
        @Override public void onLoginFailed(int ecode) { }
        @Override public void onChannelJoined(String channelID) { }
        @Override public void onChannelJoinFailed(String channelID, int ecode) { }
        @Override public void onChannelLeaved(String channelID, int ecode) { }
        @Override public void onChannelUserJoined(String account, int uid) { }
        @Override public void onChannelUserLeaved(String account, int uid) { }
        @Override public void onChannelUserList(String[] accounts, int[] uids) { }
        @Override public void onChannelQueryUserNumResult(String channelID, int ecode, int num) { }
        @Override public void onChannelAttrUpdated(String channelID, String name, String value, String type) { }
        @Override public void onInviteReceived(String channelID, String account, int uid, String extra) { }
        @Override public void onInviteReceivedByPeer(String channelID, String account, int uid) { }
        @Override public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) { }
        @Override public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) { }
        @Override public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) { }
        @Override public void onInviteEndByPeer(String channelID, String account, int uid, String extra) { }
        @Override public void onInviteEndByMyself(String channelID, String account, int uid) { }
        @Override public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) { }
        @Override public void onMessageSendError(String messageID, int ecode) { }
        @Override public void onMessageSendSuccess(String messageID) { }
        @Override public void onMessageAppReceived(String msg) { }
        @Override public void onMessageInstantReceive(String account, int uid, String msg) { }
        @Override public void onMessageChannelReceive(String channelID, String account, int uid, String msg) { }
        @Override public void onQueryUserStatusResult(String name, String status) { }
    }
}
