/*
 * Binds each privilege bean to a row showing its title, its content lines and an icon loaded from
 * its img field. refresh hands a new list to setNewData.
 */
package com.cynevel.hallo.ui.member

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.VipPriceConfigBean
import com.cynevel.hallo.R

class VipPrivilegeAdapter : BaseQuickAdapter<VipPriceConfigBean.VipPrivilegesBean, BaseViewHolder> {

    constructor(layoutResId: Int) : super(layoutResId)

    override fun convert(helper: BaseViewHolder?, item: VipPriceConfigBean.VipPrivilegesBean?) {
        // A null holder or item leaves the row unbound.
        if(helper!=null && item!=null){
            val builder= StringBuilder()
            // Joins the content entries with newlines, with none after the last entry. For
            // example, ["a","b"] becomes "a\nb", and an empty list gives an empty string.
            item.content.forEachIndexed { index, s ->
                builder.append(s)
                if(index!=item.content.size-1){
                    builder.append("\n")
                }
            }

            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_content, builder.toString())
            ImageLoader.getInstance().load(item.img).with(mContext).into(helper.getView<ImageView>(com.cynevel.hallo.R.id.iv_icon))
        }

    }

    fun refresh(data: List<VipPriceConfigBean.VipPrivilegesBean>) {
        setNewData(data)
    }

}
