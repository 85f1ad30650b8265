/*
 * Handles the report row of UserDetailActivity's popup: it shows the report-success toast through
 * the application context and dismisses the popup, with no request made in this listener.
 */
package com.cynevel.hallo.ui.user

import android.view.View
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.custom.PopupHelper

internal class ReportClickListener(
    activity: UserDetailActivity,
    popup: PopupHelper
): View.OnClickListener {

    private val activity = activity
    private val popup = popup

    override fun onClick(view: View?) {
        Toast.makeText(
            HalloApplication.application,
            activity.getString(R.string.dynamic_action_report_success),
            Toast.LENGTH_SHORT
        )
            .show()
        // Dismissing here means the next ivMore tap builds a new popup.
        popup.dismiss()
    }

}
