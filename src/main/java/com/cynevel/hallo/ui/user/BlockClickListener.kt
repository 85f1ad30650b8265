/*
 * Toggles the blocked state that UserDetailActivity keeps in isBlack when the block row of its
 * popup is tapped: it increments the counter, relabels the row, shows a confirmation toast and
 * then closes the popup.
 */
package com.cynevel.hallo.ui.user

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.custom.PopupHelper

internal class BlockClickListener(
    activity: UserDetailActivity,
    blockText: TextView,
    popup: PopupHelper
): View.OnClickListener {

    private val activity = activity
    private val blockText = blockText
    private val popup = popup

    override fun onClick(view: View?) {
        val blockTx = blockText
        activity.isBlack += 1

        // Parity picks the new state. Starting from 0, a first tap makes 1 (odd, blocked, label
        // other_home_cancel_black). A second tap makes 2 (even, unblocked, label back to
        // status_delete).
        if (activity.isBlack % 2 == 0) {
            blockTx.text = activity.getString(R.string.status_delete)
            if (activity.isBlack != 0) {
                Toast.makeText(HalloApplication.application,
                    activity.getString(R.string.other_home_tips_cancel_success), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            blockTx.text = activity.getString(R.string.other_home_cancel_black)
            Toast.makeText(
                HalloApplication.application,
                activity.getString(R.string.other_home_tips_block_success),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // The popup closes on every tap, so the next ivMore tap builds a new popup that reads
        // isBlack again.
        popup.dismiss()
    }

}
