package com.cynevel.hallo.ui.circle

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.others.agora.SingleVoiceInfo

/**
 * Confirm handler for the voice-call dialog. With a user id, it asks the presenter to start a
 * voice call with category 0; with a null id, confirming does nothing.
 */
class VoiceCallDialogListener(val fragment: CircleFragment, val userId: String?) : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment, view: View) {
        if (userId != null) {
            fragment.presenterOf()?.startCall(userId, SingleVoiceInfo.CallType.VOICE.value, 0)
        }
    }
}
