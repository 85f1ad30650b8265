package com.cynevel.hallo.ui.call

import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData

class RefuseClickListener(private val activity: VoiceCallActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val refuseBtn = activity.findViewById<View>(R.id.layout_refuse)
        refuseBtn.isEnabled = false
        if (VoiceCallActivity.getCallState(activity) == 0) {
            activity.shortToast(activity.getString(R.string.chat_single_call_reject_call))
            val presenter = VoiceCallActivity.getPresenter(activity)
            presenter?.refuseCall()
        } else if (VoiceCallActivity.getCallState(activity) == 1) {
            EventTracker.trackAudioTalkAutoCallRefuse()
        }
        activity.dismissRinging()
        val presenter = VoiceCallActivity.getPresenter(activity)
        presenter?.saveCallRecord(VoiceCallActivity.getUserInfo(activity)!!.id.toString(),
                HalloUserData.getInstance().userId.toString())
    }

}
