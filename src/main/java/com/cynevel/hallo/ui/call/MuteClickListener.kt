package com.cynevel.hallo.ui.call

import android.view.View
import com.cynevel.hallo.R

class MuteClickListener(private val activity: VoiceCallActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val muteBtn = activity.findViewById<View>(R.id.layout_mute)
        muteBtn.isSelected = !activity.findViewById<View>(R.id.layout_mute).isSelected
        val presenter = VoiceCallActivity.getPresenter(activity)
        presenter?.muteMicrophone(activity.findViewById<View>(R.id.layout_mute).isSelected)
    }

}
