package com.cynevel.hallo.ui.match

import android.view.View

class NextPageClickListener(private var activity: MatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.page++
        activity.presenter?.loadMatchList(0, activity.minAge, activity.maxAge, activity.minHeight, activity.maxHeight)
        activity.popupWindow?.dismiss()
    }
}
