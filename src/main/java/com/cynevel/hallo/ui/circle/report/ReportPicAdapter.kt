package com.cynevel.hallo.ui.circle.report

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.image.ImageLoader

/**
 * 发布动态时已选的图片
 */
class ReportPicAdapter(layoutResId: Int) : BaseQuickAdapter<Uri, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: Uri?) {
        if (helper == null || item == null) return
        helper.addOnClickListener(R.id.iv_report_pic_delete)
        ImageLoader.getInstance().load(item)
                .with(mContext)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .centerCrop()
                .into(helper.getView<View>(R.id.iv_report_pic))
    }
}
