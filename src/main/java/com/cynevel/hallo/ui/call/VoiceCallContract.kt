/*
 * Defines the contract between the voice-call screen and its presenter. The presenter drives
 * calling, timeouts, gifts, coins and audio routing. It reports back through View callbacks for
 * countdown, duration, time-left, gift and call-ended updates.
 */
package com.cynevel.hallo.ui.call

import android.content.Context
import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo

interface VoiceCallContract {

    interface View : BaseView {

        fun onCallAnswered(channelId: String)

        /**
         * CallTimerConsumer forwards each countdown value here unchanged, for example 30 down to 0
         * after RemainingSecondsMapper.
         */
        fun showCountdown(countdown: Long)

        fun setConnecting(connecting: Boolean)

        fun showDuration(duration: String)

        fun onCallEnded()

        /**
         * timeLeft is null whenever visible is false, and lies in 0..59 when visible is true, as
         * CallStatusConsumer calls it.
         */
        fun showTimeLeft(visible: Boolean, timeLeft: Int?)

        fun showSentGift(gift: SendGiftBean)

        fun showGift(gift: GiftBean)

        fun sendInvite()

    }

    interface Presenter : com.cynevel.hallo.base.Presenter {

        fun muteMicrophone(muted: Boolean)

        fun setUserInfo(userInfo: CallUserInfo)

        fun connect(context: Context)

        fun setCoins(coins: Int)

        fun saveCallRecord(targetId: String, senderId: String)

        fun sendGiftMessage(context: Context, describe: String, giftId: Int, name: String, imageUrl: String, type: Int, price: Int)

        fun setVoiceInfo(voiceInfo: SingleVoiceInfo)

        fun requestCall(targetId: String, talkType: Int, isAuto: Int)

        fun hangUp()

        fun startTimeout()

        fun sendGift(targetId: String, channel: String?, giftId: Int)

        fun loadGifts(callType: Int)

        fun setCallState(state: Int)

        /**
         * Read by the gift popup click handler and shown as the coin balance text.
         */
        val price: Int

        fun refuseCall()

        fun acceptCall()

        fun stopTimeout()

        fun setSpeakerphone(on: Boolean)
    }
}
