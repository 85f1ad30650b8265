package com.cynevel.hallo.ui.call

import android.view.View
import android.widget.FrameLayout
import com.cynevel.hallo.R
import com.cynevel.hallo.others.agora.AgoraSignalClient
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.util.MediaUtil
import com.cynevel.hallo.util.PermissionUtils

class CallPermissionListener(private val activity: VoiceCallActivity) : PermissionUtils.PermissionCallback {

    override fun onGranted() {
        MediaUtil.instance.startMediaPlayer(activity, "video_call.mp3", true, null)
        val presenter = VoiceCallActivity.getPresenter(activity)
        presenter?.connect(activity)
        val voiceInfo = VoiceCallActivity.getVoiceInfo(activity)
        if (voiceInfo != null && voiceInfo.callDirection == SingleVoiceInfo.CallDirection.CALL_OUT.value && VoiceCallActivity.getCallState(activity) == 0) {
            if (VoiceCallActivity.getCallState(activity) == 0) {
                val signal = AgoraSignalClient.getInstance().signal
                signal?.queryUserStatus(voiceInfo.extra)
            } else if (VoiceCallActivity.getCallState(activity) == 1) {
                VoiceCallActivity.showCallInLayout(activity)
                activity.findViewById<FrameLayout>(R.id.layout_call_in).visibility = View.VISIBLE
                activity.findViewById<FrameLayout>(R.id.layout_call_out_or_accept).visibility = View.GONE
            }
        }
    }

    override fun onNeverAsk(list: List<String>?) {
        activity.shortToast(activity.getString(R.string.chat_single_call_tips_open_record_permission))
        activity.finish()
    }

    override fun onDenied(list: List<String>?) {
        activity.finish()
    }
}
