/*
 * Opens the detail screen for a tapped row, passing that post's id and the constant 1. The
 * fragment must be attached, because its context is force-unwrapped.
 */
package com.cynevel.hallo.ui.circle

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.ui.circle.detail.CircleDetailsActivity

class ItemClickListener(val fragment: CircleFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean: StatusBean.DynamicBean = fragment.getAdapter().data[position]
        CircleDetailsActivity.start(fragment.context!!, bean.dynamic_id, 1)
    }
}
