/*
 * Confirm handler for the voice-call dialog of UserDetailFragment. With a current user present, it
 * compares the signed-in user's sex with the viewed user's. Equal values open VoiceCallActivity
 * directly, with call details copied from currentUser. Different values pass the request to the
 * presenter instead.
 */
package com.cynevel.hallo.ui.user

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.ui.call.VoiceCallActivity

internal class VoiceCallDialogListener(
    private val fragment: UserDetailFragment
) : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment?, view: View?) {
        // A null currentUser or user_id makes confirming a no-op, which also guards the !! reads
        // below.
        val userId = fragment.currentUser?.user_id ?: return
        val dataStore = HalloUserData.getInstance()
        if (dataStore.sex == fragment.currentUser!!.sex) {
            // Same sex, direct call
            val callUserInfo = CallUserInfo()
            callUserInfo.age = fragment.currentUser!!.age
            callUserInfo.city = fragment.currentUser!!.city
            callUserInfo.headerUrl = fragment.currentUser!!.head_url
            callUserInfo.id = fragment.currentUser!!.user_id
            callUserInfo.name = fragment.currentUser!!.name
            // callType and the last VoiceCallActivity.start argument are both 0 on this path, and
            // a fresh SingleVoiceInfo is passed without any presenter call.
            callUserInfo.callType = 0
            callUserInfo.sex = fragment.currentUser!!.sex
            VoiceCallActivity.start(
                fragment.mContext,
                SingleVoiceInfo(),
                callUserInfo,
                0
            )
        } else {
            // The presenter gets the id as a String, the VOICE call-type value and isAuto 0.
            fragment.mPresenter?.startVoiceCall(
                userId.toString(),
                SingleVoiceInfo.CallType.VOICE.value,
                0
            )
        }

    }
}
