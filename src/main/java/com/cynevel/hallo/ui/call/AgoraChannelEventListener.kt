/*
 * Receives signalling events for the call owned by a VoiceCallPresenter and queues main-thread
 * tasks for the ones it handles. Peer end, invite failure and refusal are acted on only when
 * TextUtils.equals finds the channelID equal to owner.voiceInfo.getChannelId(). That check treats
 * two nulls as equal and a null against a non-null as different. Acceptance needs only a non-null
 * channelID. Login failure, logout and reconnecting each queue a task that makes the engine leave
 * its channel. Several other callbacks only log or do nothing.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.util.Logger
import android.text.TextUtils
import com.cynevel.hallo.others.agora.SignalEngine

class AgoraChannelEventListener internal constructor(internal val owner: VoiceCallPresenter) : SignalEngine.SignalEventListener {

    override fun onChannelJoinFailed(channelID: String?, ecode: Int) {
        Logger.log("加入频道失败回调")
    }

    override fun onChannelJoined(channelID: String?) {
        Logger.log("加入频道回调")
    }

    override fun onChannelLeaved(channelID: String?, ecode: Int) {
        Logger.log("离开频道回调")
        // No channel check is made here, so leaving any channel clears the connecting state and
        // ends the call view.
        owner.runOnMainThread(ChannelLeaveTask(this))
    }

    override fun onChannelUserJoined(account: String?, uid: Int) {
        Logger.log("其他用户加入频道回调");
    }

    override fun onChannelUserLeaved(account: String?, uid: Int) {
        Logger.log("其他用户离开频道回调");
    }

    override fun onInviteAcceptedByPeer(channelID: String?, account: String?, uid: Int,
                                        extra: String?) {
        Logger.log("请求通话邀请被接受");
        // A null channelID is dropped, because InviteAcceptTask needs a channel name to join.
        if (channelID != null) {
            owner.runOnMainThread(InviteAcceptTask(this,channelID))
        }
    }

    override fun onInviteEndByMyself(channelID: String?, account: String?, uid: Int) {
        Logger.log("本地已结束呼叫回调");
        // Unlike the peer-side callbacks, this ends the call view without comparing channel ids.
        owner.runOnMainThread(LocalHangUpTask(this))
    }

    override fun onInviteEndByPeer(channelID: String?, account: String?, uid: Int,
                                   extra: String?) {
        Logger.log("对方已结束呼叫回调");
        if (TextUtils.equals(owner.voiceInfo.getChannelId(), channelID)) {
            owner.runOnMainThread(PeerHangUpTask(this))
        }
    }

    override fun onInviteFailed(channelID: String?, account: String?, uid: Int, ecode: Int, extra: String?) {
        Logger.log("呼叫失败回调")
        if (TextUtils.equals(owner.voiceInfo.getChannelId(), channelID)) {
            // The event is reported inline with a duration of 0, before the view task is queued.
            owner.reportCallEvent(2, 4,
                System.currentTimeMillis(), 0, owner.callState)
            owner.runOnMainThread(InviteFailedTask(this))
        }
    }

    override fun onInviteMsg(channelID: String?, account: String?, uid: Int, msgType: String?, msgName: String?, callType: String?) {

    }

    override fun onInviteReceived(channelID: String?, account: String?, uid: Int, extra: String?) {
        Logger.log("远端已收到呼叫回调");
    }

    override fun onInviteReceivedByPeer(channelID: String, account: String?, uid: Int) {
        Logger.log("远端已收到呼叫回调");
    }

    override fun onInviteRefusedByPeer(channelID: String?, account: String?, uid: Int,
                                       extra: String?) {
        Logger.log("对方拒绝邀请");
        if (TextUtils.equals(owner.voiceInfo.getChannelId(), channelID)) {
            // This uses 3 as the second code, where the failure path uses 4. The duration is 0
            // here too.
            owner.runOnMainThread(PeerRejectTask(this))
            owner.reportCallEvent(
                2, 3,
                System.currentTimeMillis(), 0, owner.callState
            )
        }
    }

    override fun onLoginFailed(ecode: Int) {
        Logger.log("登录失败回调");
        owner.runOnMainThread(LoginFailedTask(this))
    }

    override fun onLoginSuccess(uid: Int, fd: Int) {

    }

    override fun onLogout(ecode: Int) {
        Logger.log("退出登录回调");
        owner.runOnMainThread(LogoutTask(this))
    }

    override fun onMessageAppReceived(msg: String?) {
        //no-operation
    }

    override fun onMessageChannelReceive(channelID: String?, account: String?, uid: Int,
                                         msg: String?) {
        //no-operation
    }

    override fun onMessageInstantReceive(account: String?, uid: Int, msg: String?) {
        //no-operation
    }

    override fun onMessageSendError(messageID: String?, ecode: Int) {
        //no-operation
    }

    override fun onMessageSendSuccess(messageID: String?) {
        //no-operation
    }

    override fun onQueryUserStatusResult(name: String?, status: String?) {
        // Only the exact string "1" queues ResetCallViewTask, which asks the view to send the
        // invite again. A null status or any other value is ignored.
        if ("1" == status) {
            owner.runOnMainThread(ResetCallViewTask(this))
        }
    }

    override fun onReconnected(fd: Int) {

    }

    override fun onReconnecting(nretry: Int) {
        Logger.log("连接丢失回调");
        // Every reconnect attempt, whatever nretry is, queues a task that makes the engine leave
        // its channel.
        owner.runOnMainThread(ReconnectingTask(this))
    }

    override fun onChannelQueryUserNumResult(channelID: String?, ecode: Int, num: Int) {

    }
}
