/*
 * Confirm handler for a dialog shown from the circle fragment; it opens HalloCoinSilverActivity
 * through the fragment's activity. Only the confirm action is handled here.
 */
package com.cynevel.hallo.ui.circle

import android.support.v4.app.DialogFragment
import android.view.View
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity

class RechargeDialogListener(val fragment: CircleFragment) : CustomDialog.CustomDialogListener {
    override fun onConfirm(dialog: DialogFragment, view: View) {
        HalloCoinSilverActivity.start(fragment.activityOf())
    }
}
