/*
 * Confirm handler for a CustomDialog shown from UserDetailFragment: confirming opens
 * HalloCoinSilverActivity with the fragment's context.
 */
package com.cynevel.hallo.ui.user

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity

internal class CoinDialogListener(private val fragment: UserDetailFragment) : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment?, view: View?) {
        HalloCoinSilverActivity.start(fragment.mContext)
    }
}
