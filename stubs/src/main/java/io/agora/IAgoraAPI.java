// Stand-in for Agora Signaling SDK's class of this name (not served by any registry),
// written from the app's own calls. Only the callback interface the app implements is here.
package io.agora;

public interface IAgoraAPI {

    /** Signalling events; NativeAgoraAPI.CallBack gives every method an empty body. */
    interface ICallBack {
        void onReconnecting(int nretry);

        void onReconnected(int fd);

        void onLoginSuccess(int uid, int fd);

        void onLogout(int ecode);

        void onLoginFailed(int ecode);

        void onChannelJoined(String channelID);

        void onChannelJoinFailed(String channelID, int ecode);

        void onChannelLeaved(String channelID, int ecode);

        void onChannelUserJoined(String account, int uid);

        void onChannelUserLeaved(String account, int uid);

        void onChannelUserList(String[] accounts, int[] uids);

        void onChannelQueryUserNumResult(String channelID, int ecode, int num);

        void onChannelAttrUpdated(String channelID, String name, String value, String type);

        void onInviteReceived(String channelID, String account, int uid, String extra);

        void onInviteReceivedByPeer(String channelID, String account, int uid);

        void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

        void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

        void onInviteFailed(String channelID, String account, int uid, int ecode, String extra);

        void onInviteEndByPeer(String channelID, String account, int uid, String extra);

        void onInviteEndByMyself(String channelID, String account, int uid);

        void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra);

        void onMessageSendError(String messageID, int ecode);

        void onMessageSendSuccess(String messageID);

        void onMessageAppReceived(String msg);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onQueryUserStatusResult(String name, String status);
    }
}
