package com.cynevel.hallo.ui.circle.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 点图片右上角的删除: 从已选图片中移除
 */
class ReportPicRemoveListener(private val activity: CircleReportActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position in 0 until activity.pics.size) {
            activity.pics.removeAt(position)
            activity.updatePics()
        }
    }
}
