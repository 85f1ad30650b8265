/*
 * Handles pull-to-refresh by ending the refresh indicator at once. No data is reloaded here, so
 * the list stays as it was.
 */
package com.cynevel.hallo.ui.circle.detail

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_circle_details.*

internal class CircleRefreshListener(private val activity: CircleDetailsActivity) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.refreshlayout.finishRefresh()
    }
}
