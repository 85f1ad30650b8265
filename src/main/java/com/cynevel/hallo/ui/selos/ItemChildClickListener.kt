/*
 * Handles taps on child views of stamp rows: it records the row's position on the activity and,
 * for the pay area, makes that package the only selected one.
 */
package com.cynevel.hallo.ui.selos

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R

class ItemChildClickListener(private val activity: SelosActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.clickPosition = position
        when (view.id) {
            R.id.llToPayStamp -> {
                // Only the tapped stamp package stays selected
                for (index in 0 until activity.mAdapter.data.size) {
                    if (index == position) {
                        activity.mAdapter.data[index].isSelect = true
                    } else {
                        activity.mAdapter.data[index].isSelect = false
                    }
                }

                // A full refresh is needed so the previously selected row is also redrawn as
                // unselected.
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
