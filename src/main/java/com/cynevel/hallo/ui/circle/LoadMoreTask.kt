/*
 * Makes the delayed load-more decision. If the fragment's current StatusBean reports a next page,
 * the presenter loads it; otherwise the adapter is told that loading has ended. A null StatusBean
 * counts as having no next page.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.util.Logger

class LoadMoreTask(val loadMoreListener: LoadMoreListener) : Runnable {
    override fun run() {
        Logger.debug("onLoadMore")
        val f = loadMoreListener.fragment
        if (f.getStatusBean() != null && f.getStatusBean()!!.isHas_next) {
            f.presenterOf()?.loadMore()
        } else {
            f.getAdapter().loadMoreEnd(true)
        }
    }
}
