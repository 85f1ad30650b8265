/*
 * Handles the popup's action button. It dismisses the popup first, then picks the request by
 * comparing the button text with localized strings.
 */
package com.cynevel.hallo.ui.circle.detail

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R

internal class DeleteReportClickListener(private val activity: CircleDetailsActivity, private val actionButton: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.popupWindow?.run { dismiss() }
        // Text matching neither status_delete nor btn_common_report does nothing. Delete sends the
        // activity's dynamicId with sync 1.
        when (actionButton.text) {
            activity.getString(R.string.status_delete) -> activity.presenter?.run { deleteDynamic(activity.dynamicId, 1) }
            activity.getString(R.string.btn_common_report) -> activity.presenter?.run { impeach(activity.statusDetail?.dynamic?.user?.user_id.toString()) }
        }

    }
}
