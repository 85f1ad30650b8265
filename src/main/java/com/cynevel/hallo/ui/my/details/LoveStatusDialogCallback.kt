/*
 * On confirm, shows the option at the index held in loveStatusIndex and stores a code for it on
 * the activity, which the save listener later sends.
 */
package com.cynevel.hallo.ui.my.details

import android.support.v4.app.DialogFragment
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.EditInfoDialog
import kotlin.jvm.internal.Ref

class LoveStatusDialogCallback(private val activity: UserInfoEditActivity, private val loveStatusOptions: List<String>, private val loveStatusIndex: Ref.IntRef) : EditInfoDialog.EditInfoDialogCallback {

    override fun onConfirm(fragment: DialogFragment?) {
        val tvLoveStatus = activity.findViewById<TextView>(R.id.tv_love_status)
        tvLoveStatus.text = loveStatusOptions[loveStatusIndex.element]
        // Codes are the index plus one, e.g. the third option, index 2, is saved as 3.
        activity.selectedLoveStatus = loveStatusIndex.element + 1
    }

    override fun onCancel(fragment: DialogFragment?) {}
}
