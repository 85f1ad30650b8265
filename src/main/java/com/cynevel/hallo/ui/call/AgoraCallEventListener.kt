/*
 * Turns engine callbacks for a voice call into work on the VoiceCallPresenter held as owner. Most
 * handlers wrap a task and pass it to owner.runOnMainThread, so presenter and view changes are
 * queued for the main thread. onCodeChanged, onError and onRetry also call owner.reportCallEvent
 * directly on the callback's thread. onRetry tears the call down inline instead of queuing a task:
 * it leaves the signal channel, turns the speakerphone off, sets callEnded and disposes the
 * duration timer.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.util.Logger
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.others.agora.AgoraSignalClient
import com.cynevel.hallo.others.agora.EngineCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.message.TextMessage

class AgoraCallEventListener internal constructor(internal val owner: VoiceCallPresenter) : EngineCallback {

    override fun onMessageReceived(channel: String) {

    }

    override fun onReady() {
        Logger.log("通信 其他用户加入当前频道回调(onUserJoined)")
    }

    override fun onNoticeReceived(channel: String) {
        // The speakerphone is switched on first. The channel name then reaches ChannelJoinObserver
        // on the Android main thread through observeOn.
        owner.setSpeakerphone(true)
        Observable.just(channel).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ChannelJoinObserver(this)
        )
    }

    override fun onCodeChanged(i: Int) {
        Logger.log("通信 当前在线用户数：$i")
        owner.reportCallEvent(1, 2, System.currentTimeMillis(),
            0, owner.callState)
        owner.runOnMainThread(CallTimeoutTask(this,i))
    }

    override fun onConnectionInterrupted() {
        Logger.log("通信 连接中断回调")
        owner.runOnMainThread(ConnectionTimeoutTask(this))
    }

    override fun onError(i: Int) {
        // Once callEnded is set (onRetry sets it), this report is skipped. The duration argument
        // is pendingSeconds only while the call is not connected, and 0 otherwise.
        if (!owner.callEnded) {
            owner.reportCallEvent(2, 4,
                System.currentTimeMillis(), if (!owner.connected) owner.pendingSeconds else 0, owner.callState)
        }
        owner.runOnMainThread(ReconnectTask(this))
    }

    override fun onStatusChanged(status: Int) {
        owner.runOnMainThread(
            HangUpIfTimeoutTask(
                this,
                status
            )
        )
    }

    override fun onRetry(i: Int) {
        AgoraSignalClient.getInstance().getSignal().channelLeave(owner.voiceInfo.getChannelId())
        owner.setSpeakerphone(false)
        // This flag is set before any report here, so an onError that arrives later skips its own
        // report.
        owner.callEnded = true
        owner.durationTimer?.dispose()
        // A connected call adds a call-time text message to the conversation and reports i as the
        // duration. For example, i = 90 is shown as owner.formatDuration(90L) and reported as 90.
        // A call that never connected reports 0.
        if (owner.connected) {
            val message = TextMessage.obtain(
                HalloApplication.context.getString(R.string.social_action_message_call_time) +
                    owner.formatDuration(i.toLong())
            )
            owner.insertTalkMessage(
                "/AudioTalk",
                message , owner.userInfo.id.toString(), owner.userInfo.id.toString()
            )
            owner.reportCallEvent(2, 4,
                System.currentTimeMillis(), i, owner.callState)
        } else {
            owner.reportCallEvent(2, 4,
                System.currentTimeMillis(), 0, owner.callState)
        }
    }

    override fun onDisconnected() {
        Logger.log("通信 连接丢失回调")
        owner.runOnMainThread(StopEngineTask(this))
    }
}
