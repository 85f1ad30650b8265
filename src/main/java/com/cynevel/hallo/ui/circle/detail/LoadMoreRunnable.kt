package com.cynevel.hallo.ui.circle.detail

import kotlinx.android.synthetic.main.activity_circle_details.*

internal class LoadMoreRunnable(private val loader: CircleLoadMoreListener) : Runnable {
    override fun run() {
        if (CircleDetailsActivity.getStatusDetail(loader.activity) == null || !(CircleDetailsActivity.getStatusDetail(loader.activity)!!.isHas_next)) {
            loader.activity.refreshlayout.finishLoadMoreWithNoMoreData() // 无详情或没有下一页
            return
        }
        val nextId = CircleDetailsActivity.getStatusDetail(loader.activity)?.last_id ?: return
        loader.activity.presenterOf()?.run { getDynamicDetail(loader.activity.dynamicId, nextId) }
    }
}
