/*
 * When the adapter asks for more rows, a LoadMoreTask is posted on the rvDynamic list with a 100
 * ms delay. The fragment's view must exist, because it is force-unwrapped.
 */
package com.cynevel.hallo.ui.circle

import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R

class LoadMoreListener(val fragment: CircleFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.view!!.findViewById<RecyclerView>(R.id.rvDynamic).postDelayed(LoadMoreTask(this@LoadMoreListener), 100)
    }
}
