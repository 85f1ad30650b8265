package com.cynevel.hallo.ui.call

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.CallEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.AgoraSignalClient
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.agora.RtcEngineManager
import com.cynevel.hallo.others.agora.SignalEngine
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class VoiceCallPresenter : BasePresenter<VoiceCallContract.View>(), VoiceCallContract.Presenter {

    internal var durationTimer: Disposable? = null
    private  var timeoutTimer: Disposable? = null
    internal var agoraEngine: RtcEngineManager? = null
    internal lateinit var voiceInfo: SingleVoiceInfo

    internal lateinit var userInfo: CallUserInfo
    private var speakerOn: Boolean = false
    internal var micMuted = false
    internal var connected = false
    internal var callState :Int = 0
    internal var pendingSeconds: Int = 0
    internal var durationSeconds: Int = 0

    /** 通话已结束（离开频道） */
    internal var callEnded = false
    /** 加入频道前收到对方接受：等加入后再处理 */
    internal var joinPending = false
    internal var inviteAccepted = false

    /** 已加入 RTC 频道：停止呼叫超时，开始计时 */
    internal fun cancelTimeout() {
        stopTimeout()
        connected = true
        if (durationTimer == null) startDurationTimer()
    }

    override fun stopTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer!!.dispose()
        }
    }

    override fun acceptCall() {
        agoraEngine!!.joinChannel(voiceInfo.channelId)
        val signal = AgoraSignalClient.getInstance().signal
        signal.channelInviteAccept(voiceInfo.channelId, voiceInfo.account, 0, "")
    }

    private fun registerSignalListener() {
        val eventListener = AgoraChannelEventListener(this)
        val callEngine = SignalEngine.getInstance()
        callEngine.setListener(eventListener)
    }

    private fun subscribeCallEvents() {
        RxBus.getInstance().toObservable(CallEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<CallEvent> { loadCallInfo() }, ErrorLogger)
                .let { addDisposable(it) }
    }

    override val price: Int
        get() {
        return (HalloUserData.getInstance().fcoin - Math.ceil((pendingSeconds * 1f / CallPrefs.getPayTimeUnit()).toDouble()).toFloat() * CallPrefs.getPayFcoin()).toInt()
        }

    override fun start() {
        registerSignalListener()
        subscribeCallEvents()
        setCoins(HalloUserData.getInstance().fcoin.toInt())
    }

    override fun startTimeout() {
        timeoutTimer = Observable.interval(0, 1, TimeUnit.SECONDS).map(object : Function<Long, Long> {
            @Throws(Exception::class)
            override fun apply(t: Long): Long {
                return 30 - 1 - t
            }
        }).take(31).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
            @Throws(Exception::class)
            override fun accept(aLong: Long?) {

                if (view == null) {
                    timeoutTimer!!.dispose()
                } else {
                    if (aLong!! >= 0) {
                        view?.showCountdown(aLong)
                    } else {
                        timeoutTimer!!.dispose()
                        view?.onCallEnded()
                        if (voiceInfo.callDirection == SingleVoiceInfo.CallDirection.CALL_IN.value || callState == 1) {
                            val signal = AgoraSignalClient.getInstance().signal
                            signal.channelInviteEnd(voiceInfo.channelId, voiceInfo.account, 0)
                        } else {
                            val signal = AgoraSignalClient.getInstance().signal
                            signal.channelInviteEnd(voiceInfo.channelId, voiceInfo.extra, 0)
                        }
                    }
                }
            }
        }, object : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {

            }
        })
    }

    internal fun insertTalkMessage(s: String, talk: TextMessage, targetId: String, callerId: String) {
        var jsonParams: String? = null
        try {
            jsonParams = JSONObject()
                    .put("extratalk", s)
                    .toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        talk.extra = jsonParams

        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, targetId, callerId, talk, null)
    }

    override fun saveCallRecord(targetId: String, senderId: String) {
        val refuseStr = HalloApplication.application.getString(R.string.video_call_message_refuse)
        val talk = TextMessage.obtain(refuseStr)
        insertTalkMessage("/AudioTalk", talk, targetId, senderId)
    }

    override fun setCallState(state: Int) {
        callState = state
    }

    override fun setCoins(coins: Int) {
        durationSeconds = coins / CallPrefs.getPayFcoin() * 60 + pendingSeconds
    }

    override fun setSpeakerphone(on: Boolean) {
        if (agoraEngine != null) {
            agoraEngine!!.setSpeakerphone(on)
        }
    }

    override fun muteMicrophone(muted: Boolean) {
        if (agoraEngine != null) {
            agoraEngine!!.muteLocalAudio(muted)
        }
    }

    internal fun startDurationTimer() {
        durationTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(object : Function<Long, String> {
                    override fun apply(t: Long): String {
                        return formatDuration(t)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    @Throws(Exception::class)
                    override fun accept(time: String?) {

                        view?.showDuration(time ?: "")
                        val remainingSeconds = durationSeconds - pendingSeconds
                        if (remainingSeconds in 0..59) view?.showTimeLeft(true, remainingSeconds) else view?.showTimeLeft(false, null)

                        pendingSeconds++
                        if (pendingSeconds >= durationSeconds) {
                            view?.showTimeLeft(true, 0)
                            hangUp()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {

                    }
                })
    }

    @SuppressLint("DefaultLocale")
    internal fun formatDuration(seconds: Long): String {
        val days = (Math.round(seconds.toFloat()) / 86400).toLong()
        val hours = Math.round(seconds.toFloat()) / 3600 - days * 24
        val minutes = Math.round(seconds.toFloat()) / 60 - days * 24 * 60 - hours * 60
        val s = Math.round(seconds.toFloat()) % 60
        var result = ""
        if (days == 1L)
            result = String.format("%d day ", days)
        if (days > 1)
            result = String.format("%d days ", days)
        if (hours < 1) {
            result += String.format("%02d:%02d",
                    minutes, s)
        } else {
            result += String.format("%02d:%02d:%02d",
                    hours, minutes, s)
        }
        return result
    }

    override fun hangUp() {

        if (voiceInfo.callDirection == SingleVoiceInfo.CallDirection.CALL_OUT.value || callState == 1) {
            val signal = AgoraSignalClient.getInstance().signal
            signal.channelInviteEnd(voiceInfo.channelId, voiceInfo.extra, 0)
        } else if (voiceInfo.callDirection == SingleVoiceInfo.CallDirection.CALL_IN.value) {
            val signal = AgoraSignalClient.getInstance().signal
            signal.channelInviteEnd(voiceInfo.channelId, voiceInfo.account, 0)
        }
    }

    private fun loadCallInfo() {
        DataManager.getDataManager().refreshMoney()
                .subscribe(MoneyRequestCallback(this, this))
    }

    override fun onUserTokenError() {
        super.onUserTokenError()
        agoraEngine?.leaveChannel()
        agoraEngine?.destroy()
        if (durationTimer != null) {
            durationTimer!!.dispose()
        }
        if (timeoutTimer != null) {
            timeoutTimer!!.dispose()
        }
    }

    override fun refuseCall() {
        val signal = AgoraSignalClient.getInstance().signal
        signal?.channelInviteRefuse(voiceInfo.channelId, voiceInfo.account, 0, "")
        reportCallEvent(2, 3, System.currentTimeMillis(), 0, callState)
    }

    override fun loadGifts(callType: Int) {
        DataManager.getDataManager().getGiftList(callType)
                .subscribe(GiftRequestCallback(this, this, 1))
    }

    override fun sendGiftMessage(context: Context, describe: String, giftId: Int, name: String, imageUrl: String, type: Int, price: Int) {
        val gift = TextMessage.obtain("")
        val extra: String = JSONObject().put("extratype", "chat_gift").put("presentId", giftId).put("presentName", name).put("presentSrc", imageUrl).put("presentType", type).put("presentPrice", price).toString()
        gift.extra = extra

        val message = Message.obtain(userInfo.id.toString(), Conversation.ConversationType.PRIVATE, gift)
        message.content = gift
        RongIM.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {
            }

            override fun onSuccess(message: Message) {
                Toast.makeText(context, describe, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                Toast.makeText(context, errorCode.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun setVoiceInfo(voiceInfo: SingleVoiceInfo) {
        this.voiceInfo = voiceInfo
    }

    override fun setUserInfo(userInfo: CallUserInfo) {
        this.userInfo = userInfo
    }

    override fun connect(context: Context) {
        agoraEngine = RtcEngineManager.create()
                .init(context, AgoraCallEventListener(this))
    }

    override fun requestCall(targetId: String, talkType: Int, isAuto: Int) {
        DataManager.getDataManager().getTalkInfo(targetId.toLong(), talkType, isAuto)
            .subscribe(TalkRequestCallback(this, this, 1))
    }

    override fun sendGift(targetId: String, channel: String?, giftId: Int) {
        DataManager.getDataManager().sendGift(targetId.toLong(), channel, giftId)
            .subscribe(SendGiftObserver(this, this, 1))
    }

    //上报声网事件信息
    internal fun reportCallEvent(sponsor: Int, type: Int, timestamp: Long, forward: Int, callCategory: Int) {
        DataManager.getDataManager().submitAgoraState(sponsor, type, timestamp, forward, callCategory)
            .subscribe(AgoraStateObserver())
    }
    internal fun runOnMainThread(runnable: Runnable) {

        Observable.just<Any>(1).observeOn(AndroidSchedulers.mainThread()).subscribe(RunnableResultObserver(this, runnable, this))
    }
}
