/*
 * Runs the deferred load-more step. It stops paging when no detail is loaded or isHas_next is
 * false; otherwise it requests the page after statusDetail.last_id.
 */
package com.cynevel.hallo.ui.circle.detail

import kotlinx.android.synthetic.main.activity_circle_details.*

internal class LoadMoreRunnable(private val loader: CircleLoadMoreListener) : Runnable {
    override fun run() {
        if (loader.activity.statusDetail == null || !(loader.activity.statusDetail!!.isHas_next)) {
            loader.activity.refreshlayout.finishLoadMoreWithNoMoreData() // 无详情或没有下一页
            return
        }
        // A null last_id ends the run without a request.
        val nextId = loader.activity.statusDetail?.last_id ?: return
        loader.activity.presenter?.run { getDynamicDetail(loader.activity.dynamicId, nextId) }
    }
}
