/*
 * Loads the next page of matches with the activity's current filters, then closes its popup.
 */
package com.cynevel.hallo.ui.match

import android.view.View

class NextPageClickListener(private var activity: MatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The page is raised before the call, so the request asks for the new page.
        activity.page++
        activity.presenter?.loadMatchList(activity.sex, activity.time, activity.page, activity.smallAge, activity.bigAge)
        activity.popupWindow?.dismiss()
    }
}
