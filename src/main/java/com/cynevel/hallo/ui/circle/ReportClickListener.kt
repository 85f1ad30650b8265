/*
 * Opens the circle report screen from the fragment's activity, whichever view was clicked.
 */
package com.cynevel.hallo.ui.circle

import android.view.View
import com.cynevel.hallo.ui.circle.report.CircleReportActivity

class ReportClickListener(val fragment: CircleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        CircleReportActivity.start(fragment.activityOf())
    }
}
