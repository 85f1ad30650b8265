/*
 * Handles the VIP dialog's confirm button by opening the member screen from the follow fragment's
 * host context.
 */
package com.cynevel.hallo.ui.sayhi

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.ui.member.MemberActivity

internal class VipDialogListener(private val listener: FollowItemClickListener) : CustomDialog.CustomDialogListener {

    override fun onConfirm(fragment: DialogFragment?, view: View?) {
        MemberActivity.start(listener.fragment.hostContext())

    }
}
