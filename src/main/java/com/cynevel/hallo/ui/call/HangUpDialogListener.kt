package com.cynevel.hallo.ui.call

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog

class HangUpDialogListener(private val activity: VoiceCallActivity) : CustomDialog.CustomDialogListener {

    override fun onConfirm(dialogFragment: DialogFragment, view: View) {
        VoiceCallActivity.onHangUpConfirmed(activity)
    }
}
