package com.cynevel.hallo.ui.call

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.util.DialogHelper

class AcceptClickListener(val activity: VoiceCallActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (HalloUserData.getInstance().fcoin >= CallPrefs.getPayFcoin()) {
            val receiverBtn = activity.findViewById<View>(R.id.layout_accept)
            receiverBtn.isEnabled = false
            VoiceCallActivity.markAccepting(activity)
            if (VoiceCallActivity.getCallState(activity) == 0) {
                VoiceCallActivity.stopRingtone(activity)
                EventTracker.trackAudioTalkCallBackAnswer()
                val tvTalkStatus = activity.findViewById<View>(R.id.tv_talk_status) as TextView
                tvTalkStatus.visibility = View.GONE
                val presenter = VoiceCallActivity.getPresenter(activity)
                presenter?.acceptCall()
                VoiceCallActivity.onCallAccepted(activity)
            } else if (VoiceCallActivity.getCallState(activity) == 1) {
                EventTracker.trackAudioTalkAutoCallAnswer()
                if (CallPrefs.isAgoraOnline()) {
                    VoiceCallActivity.showConnecting(activity)
                    val presenter = VoiceCallActivity.getPresenter(activity)
                    presenter?.requestCall(
                            VoiceCallActivity.getUserInfo(activity)!!.id.toString(),
                            VoiceCallActivity.getUserInfo(activity)!!.callType,
                            VoiceCallActivity.getCallState(activity)
                    )
                } else {
                    CallPrefs.loginAgora()
                    activity.dismissRinging()
                    activity.shortToast(activity.getString(R.string.chat_single_call_other_hang_up_over_call))
                }
            }
        } else {
            DialogHelper.showRechargeDialog(activity.supportFragmentManager, CallDialogCancelListener(this))
        }
    }

}
