/*
 * Binds each AgeSelectBean to a list row by showing its age in tvAge, and styles the selected
 * entry larger and darker than the others.
 */
package com.cynevel.hallo.ui.register

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.AgeSelectBean

class ChooseAgeAdapter(layoutId: Int) :
    BaseQuickAdapter<AgeSelectBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: AgeSelectBean?) {
        helper?.setText(R.id.tvAge, item?.age.toString())
        helper?.let {
            // The non-null assertion throws if the item or its isSelect value is null, so every
            // bound item needs that flag set.
            when (item?.isSelect!!) {
                true -> {
                    it.getView<TextView>(R.id.tvAge).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    it.getView<TextView>(R.id.tvAge).textSize = 18.0f
                    it.getView<TextView>(R.id.tvAge).paint.isFakeBoldText
                }
                // Both branches set colour and size, so a recycled row never keeps the previous
                // item's selected styling.
                false -> {
                    it.getView<TextView>(R.id.tvAge).setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
                    it.getView<TextView>(R.id.tvAge).textSize = 14.0f
                }
            }
        }
    }
}
