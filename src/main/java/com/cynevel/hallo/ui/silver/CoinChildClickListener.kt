/*
 * Handles taps inside a coin pack cell. The tapped position is saved on the activity, where the
 * pay button later reads it, and a tap on the pay area selects only that pack.
 */
package com.cynevel.hallo.ui.silver

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R

internal class CoinChildClickListener(private val activity: HalloCoinSilverActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This is stored before the id check, so it updates for any child tap that reaches this
        // listener.
        activity.clickPosition = position
        when(view.id) {
            R.id.llToPay -> {
                // Only the clicked pay tag stays selected
                for (index in 0 until activity.mAdapter.data.size) {
                    activity.mAdapter.data[index].isSelect = index == position
                }
                // Every row is rebound so that both the old and the new selection repaint.
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
