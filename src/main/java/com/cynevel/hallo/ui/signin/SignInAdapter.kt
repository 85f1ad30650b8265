/*
 * Shows one cell per sign-in log entry, numbered from 1 by adapter position, and styles it by
 * comparing that number with the day of month read when the adapter is created. Past days show
 * either the signed style with the gift count or a grey missed label. Today shows the signed style
 * only once is_sign is 1. Later days stay plain grey. refresh replaces the whole list through
 * setNewData.
 */
package com.cynevel.hallo.ui.signin

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.SignLogBean
import java.util.Calendar

class SignInAdapter(layoutResId: Int) : BaseQuickAdapter<SignLogBean.LogBean, BaseViewHolder>(layoutResId) {

    /**
     * Read once at construction, so every later bind compares against this value rather than the
     * current clock.
     */
    private val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    override fun convert(helper: BaseViewHolder?, item: SignLogBean.LogBean?) {
        if (helper == null || item == null) return
        // The label is the position plus one, so position 0 shows "1" and position 29 shows "30".
        helper.setText(R.id.tv_day, (helper.adapterPosition + 1).toString() + "")
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val tvDes = helper.getView<TextView>(R.id.tvSignDes)
        // Each position stands for a day of the current month
        if (helper.adapterPosition + 1 < currentDay) {
            if (item.is_sign == 1) {
                tvDay.setBackgroundResource(R.drawable.bg_current_day_signed)
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                tvDes.setText("+" + item.giftnum)
                tvDes.setTextColor(mContext.resources.getColor(R.color.theme_color))
            } else {
                // The background is cleared explicitly because recycled view holders may still
                // carry the signed drawable from an earlier bind.
                tvDay.background = null
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666))
                tvDes.setText(mContext.resources.getString(R.string.sign_out))
                tvDes.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666))
            }
        } else if (helper.adapterPosition + 1 == currentDay) {
            if (item.is_sign == 1) {
                tvDay.setBackgroundResource(R.drawable.bg_current_day_signed)
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                tvDes.setText("+" + item.giftnum)
                tvDes.setTextColor(mContext.resources.getColor(R.color.theme_color))
            } else {
                tvDay.background = null
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666))
            }
        } else {
            // A future day gets only the plain grey day style, whatever its is_sign value.
            tvDay.background = null
            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666))
        }
    }

    fun refresh(data:List<SignLogBean.LogBean>){
        setNewData(data)
    }
}
