/*
 * Binds each stamp package to a row that shows its stamp count with a label and its price with a
 * currency symbol. It also registers the pay area so taps reach the item child click listener. The
 * item's isSelect flag chooses white text on the select background, or gray text on the unselect
 * background.
 */
package com.cynevel.hallo.ui.selos

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.StampBean

class SelosAdapter(layoutResId: Int) : BaseQuickAdapter<StampBean.StampCfListBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: StampBean.StampCfListBean?) {
        // Rows with a null holder or item are left unbound.
        if (helper != null && item != null) {
            val amountTV = helper.getView<TextView>(R.id.rWallet_amount_payNow)
            val amountDollar = helper.getView<TextView>(R.id.tv_buy_stamp)
            val llToPayStamp = helper.getView<LinearLayout>(R.id.llToPayStamp)
            helper.setText(R.id.rWallet_amount_payNow, """${item.stamp} ${mContext.getString(R.string.buy_stamp_label)}""")
                    .setText(R.id.tv_buy_stamp, "${item.moneysymbol}${item.rmb}")
                    .addOnClickListener(R.id.llToPayStamp)
            if (item.isSelect) {
                amountTV.setTextColor(mContext.resources.getColor(R.color.white))
                amountDollar.setTextColor(mContext.resources.getColor(R.color.white))
                llToPayStamp.setBackgroundResource(R.drawable.bg_stamp_select)
            } else {
                amountTV.setTextColor(mContext.resources.getColor(R.color.gray_666666))
                amountDollar.setTextColor(mContext.resources.getColor(R.color.gray_666666))
                llToPayStamp.setBackgroundResource(R.drawable.bg_coin_unselect)
            }
        }

    }

    /**
     * Replaces the whole list, so selection flags must already be set on the new items.
     */
    fun refresh(data: List<StampBean.StampCfListBean>) {
        setNewData(data)
    }
}
