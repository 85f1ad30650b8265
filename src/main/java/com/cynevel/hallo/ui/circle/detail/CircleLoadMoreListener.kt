/*
 * Answers a load-more pull by posting a LoadMoreRunnable onto rv_comment with a 100 ms delay.
 * activity is public so that runnable can reach the screen's state.
 */
package com.cynevel.hallo.ui.circle.detail

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_circle_details.*

internal class CircleLoadMoreListener(val activity: CircleDetailsActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.rv_comment.postDelayed(LoadMoreRunnable(this), 100)
    }
}
