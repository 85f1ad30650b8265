package com.cynevel.hallo.ui.call

import android.content.Context
import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo

interface VoiceCallContract {

    interface View : BaseView {

        fun showMessage(message: String)

        fun showCountdown(countdown: Long)

        fun setConnecting(connecting: Boolean)

        fun showTip(tip: String)

        fun onCallEnded()

        fun showTimeLeft(visible: Boolean, timeLeft: Int?)

        fun showSentGift(gift: SendGiftBean)

        fun showGift(gift: GiftBean)

        fun release()

    }

    interface Presenter : com.cynevel.hallo.base.Presenter {

        fun showNoData(bShow: Boolean)

        fun fetchUserInfo(info: CallUserInfo)

        fun connect(context: Context)

        fun setCoins(coins: Int)

        fun saveCallRecord(account: String, extra: String)

        fun joinChannel(context: Context, channel: String, uid: Int, socketCallBack: String, account: String, callType: Int, operation: Int)

        fun sendVoiceInvite(info: SingleVoiceInfo)

        fun reportCallResult(triedCallsCount: String, result: Int, time: Int)

        fun hangUp()

        fun cancelCall()

        fun sendCallRequest(avatar: String, userID: String?, callStatus: Int)

        fun setCallMode(avatar: Int)

        fun setRingingTime(time: Int)

        val price: Int

        fun refreshGifts()

        fun release()

        fun onDestroy2()

        fun showLoading(show: Boolean)
    }
}
