package com.cynevel.hallo.ui.call

import android.view.View
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.util.MediaUtil

class HangUpClickListener(private val activity: VoiceCallActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (HalloUserData.getInstance().sex == VoiceCallActivity.getUserInfo(activity)!!.sex) {
            val hangUpBtn = activity.findViewById<View>(R.id.layout_hang_up)
            hangUpBtn.isClickable = true

            MediaUtil.instance.stopMediaPlayer()
            activity.finish()
            return
        }

        val refuseBtn = activity.findViewById<View>(R.id.layout_refuse)
        refuseBtn.isEnabled = false
        val presenter = VoiceCallActivity.getPresenter(activity)
        presenter?.hangUp()
    }

}
